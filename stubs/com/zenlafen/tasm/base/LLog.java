// Stand-in for the Lynx engine's log (the vendor's com.zenlafen.tasm.base.LLog): writes to Android's log.
package com.zenlafen.tasm.base;

import android.util.Log;

public final class LLog {
    private LLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "" : msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg == null ? "" : msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg == null ? "" : msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "" : msg);
    }
}
