package com.zenlafen.animax.util;

import android.util.Log;

/**
 * Stand-in for the vendor's AnimaX animation SDK log helper: writes to Android's log.
 */
public final class AnimaXLog {
    private AnimaXLog() {
    }

    /** Logs an error line under the tag. */
    public static void a(String tag, String message) {
        Log.e(tag, message);
    }

    /** Logs an information line under the tag. */
    public static void b(String tag, String message) {
        Log.i(tag, message);
    }
}
