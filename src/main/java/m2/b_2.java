package m2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Child-view lookup for the view bindings. */
public final class b_2 {
    private b_2() {
    }

    /** The descendant of rootView (or rootView itself) with the id, or null when there is none. */
    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
