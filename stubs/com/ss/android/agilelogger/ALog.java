// Stand-in for the maker's logging SDK (ALog): writes to Android's log.
package com.ss.android.agilelogger;

import android.util.Log;

public final class ALog {
    private ALog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
