/*
 * Wraps ErrorResult with a business code and a message; bizCodeOnly is a named factory for the
 * same object.
 */
package com.ss.android.lark.passport.signinsdk_api.base;

import com.norriren.framework.callback.Entity.ErrorResult;

/** A failure of a passport flow as it is reported: its business code and message. */
public class PassportError extends ErrorResult {

    public PassportError(int bizCode, String message) {
        super(bizCode, message);
    }

    /** A failure that only the passport's own business code tells (no server answer came with it). */
    public static PassportError bizCodeOnly(int bizCode, String message) {
        // Builds the same object as the public constructor does with the same arguments.
        return new PassportError(bizCode, message);
    }
}
