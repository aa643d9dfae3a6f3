/*
 * Binds the report card's layout. inflate builds it from its module's resources and passes the
 * root to bind. bind casts the root to ConstraintLayout and looks up the markdown text, the expand
 * tip and the click view by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valreria.evdanix.view.textview.impl.CustomMarkdownTextView;
import com.valreria.mainbot.impl.R;

/** The view binding of a deep research report card (solve_nia_report.xml). */
public final class SolveNiaReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CustomMarkdownTextView markdownTextView;
    @NonNull
    public final TextView expandTip;
    @NonNull
    public final View clickView;

    private SolveNiaReportBinding(ConstraintLayout rootView, CustomMarkdownTextView markdownTextView, TextView expandTip,
            View clickView) {
        this.rootView = rootView;
        this.markdownTextView = markdownTextView;
        this.expandTip = expandTip;
        this.clickView = clickView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolveNiaReportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only supplies layout params. The root is
        // added to parent afterwards, only when attachToParent is true.
        View root = inflater.inflate(R.layout.solve_nia_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolveNiaReportBinding bind(@NonNull View view) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException. The three
        // children are passed to the constructor just as findViewById returns them.
        return new SolveNiaReportBinding((ConstraintLayout) view, view.findViewById(R.id.markdown_text_view),
                view.findViewById(R.id.expand_tip), view.findViewById(R.id.click_view));
    }
}
