/*
 * Writes log lines through android.util.Log, joining the message parts with spaces. The warning
 * and error levels pass a Throwable given as the last part as the log's throwable, so its stack
 * trace is printed, and join leaves that part out of the text. For example, e("T", "failed", 3,
 * ex) logs "failed 3" with ex's trace.
 */
package com.bytedance.ee.lark.infra.foundation.log;

import android.util.Log;

/** The app engine's logger: joins its message parts and writes them through android.util.Log. */
public final class AppBrandLogger {
    private AppBrandLogger() {
    }

    public static void d(String tag, Object... msgs) {
        // A Throwable given last here is dropped from the text and its trace is not printed.
        Log.d(tag, join(msgs));
    }

    public static void i(String tag, Object... msgs) {
        Log.i(tag, join(msgs));
    }

    public static void w(String tag, Object... msgs) {
        // Like e, a Throwable given last is logged with its trace.
        Log.w(tag, join(msgs), lastThrowable(msgs));
    }

    /** Logs an error; a Throwable given last is logged with its stack trace. */
    public static void e(String tag, Object... msgs) {
        Log.e(tag, join(msgs), lastThrowable(msgs));
    }

    public static void eWithThrowable(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    /** Logs a stack trace, one frame a line, at the given android.util.Log priority. */
    public static void stacktrace(int priority, String tag, StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        if (trace != null) {
            for (StackTraceElement element : trace) {
                // Each frame goes on its own line, starting with "\tat ". A null trace logs an
                // empty message.
                sb.append("\tat ").append(element).append('\n');
            }
        }
        Log.println(priority, tag, sb.toString());
    }

    private static Throwable lastThrowable(Object[] msgs) {
        // Only the last argument can be taken as the Throwable. An earlier one is joined as text.
        if (msgs != null && msgs.length > 0 && msgs[msgs.length - 1] instanceof Throwable) {
            return (Throwable) msgs[msgs.length - 1];
        }
        return null;
    }

    private static String join(Object[] msgs) {
        if (msgs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            // An identity check against the last argument, so a Throwable that appears earlier in
            // the list is still printed as text.
            if (msg instanceof Throwable && msg == lastThrowable(msgs)) {
                continue;
            }
            // Parts are joined with single spaces, and a null part is written as "null".
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(msg);
        }
        return sb.toString();
    }
}
