/*
 * Static wrappers over android.util.Log for the payment pages, one per level, each using the
 * caller's tag.
 */
package app.log5;

import android.util.Log;

/** The payment pages' log, written through android.util.Log. */
public final class Logger2 {

    private Logger2() {
    }

    public static void d2(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i2(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Writes exactly as i2 does.
     */
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e2(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * Writes exactly as e does, without a throwable.
     */
    public static void e3(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
