// Stand-in for the maker's media SDK log helper: writes to Android's log.
package com.bytedance.sysanix.media.utils;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
