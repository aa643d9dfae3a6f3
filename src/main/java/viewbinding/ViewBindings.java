package viewbinding;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** The view bindings' child lookup (androidx's `ViewBindings` under this name). */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The direct or nested child of rootView with the given id, or null when there is none. */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
