/*
 * Gives the package name of the application from ApplicationHolder, or an empty string while that
 * holder returns null.
 */
package com.norriren.framework.utils;

import android.app.Application;

/** The running application's identity. */
public final class AppInfoUtils2 {
    private AppInfoUtils2() {
    }

    /** The application id (its package name); empty before the application is known. */
    public static String getAppId() {
        Application application = ApplicationHolder.getApplication();
        return application == null ? "" : application.getPackageName();
    }
}
