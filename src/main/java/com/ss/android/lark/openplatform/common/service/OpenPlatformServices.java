/*
 * Keeps one services object per app context, made on first request. The WeakHashMap lets an entry
 * go once its app context is no longer strongly referenced elsewhere; keys match by the context's
 * equals and hashCode.
 */
package com.ss.android.lark.openplatform.common.service;

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.ss.android.lark.openplatform.packagemanager.metapkg.PackageCallbackHelper;

import java.util.Map;
import java.util.WeakHashMap;

/** The open platform's services of one app context. */
public final class OpenPlatformServices {
    private static final Map<IAppContext, OpenPlatformServices> SERVICES = new WeakHashMap<>();

    private final PackageCallbackHelper packageCallbackHelper = new PackageCallbackHelper();

    private OpenPlatformServices() {
    }

    /**
     * Synchronized because WeakHashMap is not thread-safe, and two threads could otherwise each
     * create an instance for one context.
     */
    public static synchronized OpenPlatformServices get(IAppContext appContext) {
        OpenPlatformServices services = SERVICES.get(appContext);
        if (services == null) {
            services = new OpenPlatformServices();
            SERVICES.put(appContext, services);
        }
        return services;
    }

    public PackageCallbackHelper getPackageCallbackHelper() {
        return packageCallbackHelper;
    }
}
