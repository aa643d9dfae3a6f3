/*
 * Classifies the build in two independent ways: by the debuggable flag in the application info,
 * and by the suffix of the installed package's version name.
 */
package com.norriren.framework.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** What kind of build the program runs as. */
public final class DevEnvUtil {
    private DevEnvUtil() {
    }

    /** A debug build: the application is debuggable. */
    public static boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** A package built for developers: its version name ends in "-dev". */
    public static boolean isDevelopPackage(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The suffix test is case-sensitive: 2.1.0-dev is true, while 2.1.0-DEV and a missing
            // version name are false.
            return info.versionName != null && info.versionName.endsWith("-dev");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
