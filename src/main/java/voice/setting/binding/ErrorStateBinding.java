/*
 * Wraps an error-state root view as a view binding with no child fields.
 */
package voice.setting.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Binding for the error state shown in place of a voice list; it looks up no children. */
public final class ErrorStateBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ErrorStateBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static ErrorStateBinding bind(View view) {
        // The cast is unchecked, so a view that is not a LinearLayout throws ClassCastException
        // here.
        return new ErrorStateBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
