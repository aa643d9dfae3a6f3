/*
 * Writes error lines under the fixed tag "Trace" through one shared instance.
 */
package app.logging;

import android.util.Log;

/** The tracing log, written through android.util.Log. */
public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();
    private static final String TAG = "Trace";

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    /**
     * A null msg is written as the text "null".
     */
    public void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
