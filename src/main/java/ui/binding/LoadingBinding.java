/*
 * Binds the two progress bars of R.layout.valreria_fragment_loading, whose root must be a
 * FrameLayout. inflate creates the layout unattached, adds it to the parent when asked, and hands
 * the result to bind. bind looks up both bars by id and throws an exception naming the first one
 * that is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valreria.evdanix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar horizontalProgress;

    @NonNull
    public final ProgressBar verticalProgress;

    private LoadingBinding(@NonNull FrameLayout rootView,
                           @NonNull ProgressBar horizontalProgress,
                           @NonNull ProgressBar verticalProgress) {
        this.rootView = rootView;
        this.horizontalProgress = horizontalProgress;
        this.verticalProgress = verticalProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        View root = ApiProxy.inflateView(inflater, R.layout.valreria_fragment_loading, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing id is reported.
        int id;
        missingId: {
            // id is assigned before each lookup so the break carries the failing id. If
            // progress_bar_h is missing, progress_bar_v is never searched and the message names
            // progress_bar_h.
            id = R.id.progress_bar_h;
            ProgressBar horizontalProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (horizontalProgress == null) {
                break missingId;
            }

            id = R.id.progress_bar_v;
            ProgressBar verticalProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (verticalProgress == null) {
                break missingId;
            }

            // Both bars share the ProgressBar type, so swapping the two arguments would compile
            // but bind them the wrong way round.
            return new LoadingBinding((FrameLayout) rootView, horizontalProgress, verticalProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
