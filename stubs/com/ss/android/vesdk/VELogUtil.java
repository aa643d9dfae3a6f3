// Stand-in for the video editing SDK (com.ss.android.vesdk), an engine not rebuilt here: its log, written to Android's.
package com.ss.android.vesdk;

import android.util.Log;

public class VELogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
