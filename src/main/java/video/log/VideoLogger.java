/*
 * Wraps Android's Log at four levels behind a static class that cannot be instantiated.
 */
package video.log;

import android.util.Log;

/** The mini-app video component's log: each line to Android's log under its tag. */
public final class VideoLogger {
    private VideoLogger() {
    }

    public static void debug(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable error) {
        // The throwable may be null; Log.e then logs the message alone.
        Log.e(tag, String.valueOf(message), error);
    }
}
