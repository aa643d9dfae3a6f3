/*
 * Logs package manager events under the PackageMonitor tag with the app's id, which is null when
 * no context was given; nothing is kept between calls.
 */
package com.ss.android.lark.gadget.monitor.event;

import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;

/** Makes the package manager's monitor events for an app; with no monitor server each goes to the log. */
public class PackageMonitorCreator {
    private final IAppContext appContext;

    public PackageMonitorCreator(IAppContext appContext) {
        this.appContext = appContext;
    }

    public void monitor(String event, String detail) {
        AppBrandLogger.i("PackageMonitor", event, appContext == null ? null : appContext.getAppId(), detail);
    }
}
