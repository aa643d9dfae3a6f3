/*
 * Inflates layouts that are always attached to their parent.
 */
package inflation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflation of the program's layouts. */
public final class LayoutInflateHelper {
    private LayoutInflateHelper() {
    }

    /** Inflates the layout into {@code parent}, attached, and answers the parent. */
    public static View inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // With a parent the parent is returned; with a null parent the new view itself comes back,
        // unattached.
        return inflater.inflate(layoutId, parent, true);
    }
}
