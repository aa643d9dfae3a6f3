// Stand-in for the maker's push SDK's logger; writes to Android's log.
package com.bytedance.push.utils;

import android.util.Log;

public final class PushLogger {

    private PushLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
