/*
 * Walks a context's chain of wrappers to find the activity behind it.
 */
package app.util10;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Context helpers. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The activity a context belongs to, unwrapping context wrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            // A context that is neither an activity nor a wrapper has no base to follow, so no
            // activity can be reached.
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            // A wrapper whose base is itself would make the walk loop forever; a null base ends
            // the loop instead.
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }
}
