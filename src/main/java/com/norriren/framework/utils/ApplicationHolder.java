/*
 * Returns the running Application by delegating to a static accessor on the program's application
 * class.
 */
package com.norriren.framework.utils;

import android.app.Application;

import com.ss.android.lark.LarkApplication;

/** Hands out the running Application that the start sets. */
public final class ApplicationHolder {
    private ApplicationHolder() {
    }

    public static Application getApplication() {
        return LarkApplication.getInstance();
    }
}
