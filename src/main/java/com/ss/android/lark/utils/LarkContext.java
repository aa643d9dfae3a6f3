/*
 * A static access point: getApplication delegates to LarkApplication.getInstance(), and spiByDwarf
 * asks Koin's global container, returning null rather than throwing when no definition exists for
 * the type.
 */
package com.ss.android.lark.utils;

import android.app.Application;

import com.ss.android.lark.LarkApplication;

import org.koin.java.KoinJavaComponent;

/** The running Application (set by the start), and the services registered with it. */
public final class LarkContext {

    private LarkContext() {
    }

    public static Application getApplication() {
        return LarkApplication.getInstance();
    }

    /** The service registered for the type, or null where none is. */
    public static <T> T spiByDwarf(Class<T> type) {
        return KoinJavaComponent.getOrNull(type);
    }
}
