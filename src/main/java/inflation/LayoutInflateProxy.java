/*
 * Routes view-binding inflation through one static call.
 */
package inflation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The one place the view bindings inflate their layouts through. */
public final class LayoutInflateProxy {
    private LayoutInflateProxy() {
    }

    public static View inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Answers the parent when attaching to a non-null parent, otherwise the inflated view.
        return inflater.inflate(layoutId, parent, attachToParent);
    }
}
