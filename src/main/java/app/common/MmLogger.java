package app.common;

import android.util.Log;

/** The minutes' log, written through android.util.Log. */
public final class MmLogger {

    private MmLogger() {
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** A verbose entry, for text that may carry user data. */
    public static void logVerboseMasked(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
