// Stand-in for the hot-patch SDK's logger (an outside SDK no registry serves): writes to logcat.
package com.bytedance.reparo.secondary;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
