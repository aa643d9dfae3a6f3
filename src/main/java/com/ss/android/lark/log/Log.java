/*
 * A static facade over android.util.Log, with one method per level and argument shape. Each
 * message passes through String.valueOf, so a null message is written as the text "null" instead
 * of failing.
 */
package com.ss.android.lark.log;

/**
 * The program's log: writes through android.util.Log. The flag that some error calls pass asks
 * for the entry to be reported too; here every entry goes to the same log.
 */
public final class Log {

    /**
     * The tag used by the overloads that take none.
     */
    private static final String DEFAULT_TAG = "Lark";

    private Log() {
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        android.util.Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        android.util.Log.w(tag, String.valueOf(msg), tr);
    }

    public static void e(String msg) {
        android.util.Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        // The throwable's own message is written, shown as "null" when it has none. A null
        // throwable writes an empty message.
        android.util.Log.e(tag, tr == null ? "" : String.valueOf(tr.getMessage()), tr);
    }

    public static void w(String tag, Throwable tr) {
        // The throwable goes straight through, so its stack trace is printed with no extra
        // message.
        android.util.Log.w(tag, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg, Throwable tr, boolean report) {
        android.util.Log.e(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, Throwable tr, boolean report) {
        android.util.Log.e(tag, tr == null ? "" : String.valueOf(tr.getMessage()), tr);
    }
}
