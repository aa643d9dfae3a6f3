/*
 * Static error logger with one fixed tag; Kotlin code reaches it through logError.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview;

import log3.BearLogger;

/** The native table views' log: every line goes under one tag, with the place it was written from. */
public final class NativeViewLogKt {
    public static final String TAG = "RenvilixNativeView";

    private NativeViewLogKt() {
    }

    public static void e(String where, String msg) {
        // No throwable is passed, so only the text is logged.
        BearLogger.INSTANCE.errorTagged(TAG, where + ": " + msg, null);
    }
}
