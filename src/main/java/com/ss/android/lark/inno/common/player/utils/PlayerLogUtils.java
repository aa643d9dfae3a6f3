/*
 * Passes player info messages to the app's Log with the caller's tag, unchanged.
 */
package com.ss.android.lark.inno.common.player.utils;

import com.ss.android.lark.log.Log;

/** The player's log: what it set up and why. */
public final class PlayerLogUtils {
    private PlayerLogUtils() {
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
