/*
 * An eager singleton. getApplicationContext asks AppContextProvider on every call rather than
 * caching; the main-thread Handler is built once at class load on the main Looper, so work posted
 * to it from any thread runs on the main thread.
 */
package com.ss.android.lark.openplatform.common.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.vc.dependency.AppContextProvider;

/** The gadget platform's view of the running program: its application context and main thread. */
public final class AppbrandContext {
    private static final AppbrandContext INSTANCE = new AppbrandContext();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private AppbrandContext() {
    }

    public static AppbrandContext getInst() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return AppContextProvider.getAppContext();
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }
}
