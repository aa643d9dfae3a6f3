/*
 * Subclasses decide whether to open a URL themselves and give the path they open it on;
 * RouteNavigator orders them by priority.
 */
package com.bytedance.ee.bear.route;

import android.content.Context;

import com.bytedance.ee.bear.domain.BearUrl;

/**
 * A documents' route interceptor: it may take a document URL over before the default route (see
 * {@link RouteNavigator#route}); interceptors of higher {@link #priority()} are asked first.
 */
public abstract class AbstractRoutePriorityInterceptor {
    /** The route path this interceptor opens the URL on. */
    public abstract String buildPath(BearUrl url, RouteBean bean);

    /** True when it opened the URL itself, so routing stops. */
    public abstract boolean intercept(Context context, BearUrl url, RouteBean bean);

    /**
     * Zero unless overridden; interceptors of equal priority are asked in the order they were
     * added.
     */
    public int priority() {
        return 0;
    }
}
