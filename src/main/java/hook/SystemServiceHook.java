/*
 * Wraps getSystemService so that a runtime failure comes back as null.
 */
package hook;

import android.content.Context;

/**
 * System services looked up without letting a failing lookup (a dead binder, a context being torn
 * down) throw into the caller.
 */
public final class SystemServiceHook {

    private SystemServiceHook() {
    }

    /** The service of that name, or null when the context can't give it. */
    public static Object getSystemServiceSafe(Context context, String name) {
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
