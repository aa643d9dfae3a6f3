package viewbinding;

import android.view.View;

/** Looks up the views a binding holds. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first descendant of the root with this id, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
