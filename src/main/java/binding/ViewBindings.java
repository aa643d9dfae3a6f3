package binding;

import android.view.View;

/** Lookups of a binding's views, as the program's bindings name them. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The child of {@code rootView} (or a deeper descendant) with the id, or null when there is none. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
