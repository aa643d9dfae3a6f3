/*
 * Forwards debug messages with their tag to MmLogger.logDebug; no other levels are offered.
 */
package com.ss.android.lark.live.depend;

import app.common.MmLogger;

/**
 * The live and video players' log; it writes to the minutes log.
 */
public final class VcLiveLog {
    private VcLiveLog() {
    }

    public static void debug(String tag, String msg) {
        MmLogger.logDebug(tag, msg);
    }
}
