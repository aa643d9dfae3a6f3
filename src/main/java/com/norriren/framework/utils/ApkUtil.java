/*
 * Reads this package's PackageInfo with no extra flags and derives version values from it. When
 * the package manager can't find the package, the version code falls back to 0 and the name to an
 * empty string.
 */
package com.norriren.framework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The installed package's version, read from the package manager. */
public final class ApkUtil {
    private ApkUtil() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic fields, which include the version code and name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // An empty string also stands in for a package that has no version name.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The update's version code: the installed package's version code. */
    public static int getUpdateVersionCode(Context context) {
        return getAppVersionCode(context);
    }
}
