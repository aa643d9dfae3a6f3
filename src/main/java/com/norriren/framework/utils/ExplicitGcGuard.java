/*
 * Calls Runtime.gc for a named scene unless the device matches the guard; in that case it only
 * logs the skip. Passing disableGuard as true always requests the collection, which the runtime
 * may still ignore.
 */
package com.norriren.framework.utils;

import android.os.Build;

import com.ss.android.lark.log.Log;

/**
 * Asks the runtime for a garbage collection on behalf of a scene. The guard holds it back on OPPO
 * devices running Android 15, where an explicit collection is not safe, unless the caller's
 * switch turns the guard off.
 */
public final class ExplicitGcGuard {
    private static final String TAG = "ExplicitGcGuard";

    private ExplicitGcGuard() {
    }

    public static void explicitGc(String scene, boolean disableGuard) {
        if (!disableGuard && isGuardedDevice()) {
            Log.i(TAG, "explicit gc skipped: " + scene);
            return;
        }
        Runtime.getRuntime().gc();
    }

    static boolean isGuardedDevice() {
        // Matches only when the manufacturer equals the listed maker, ignoring case, and the API
        // level is exactly 35, so 34 or 36 are not guarded.
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT == 35;
    }
}
