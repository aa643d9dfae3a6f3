package routerutil;

import android.util.Log;

/**
 * The router's debug log.
 */
public final class RouterLogger {
    private static final String TAG = "Router";

    private RouterLogger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
