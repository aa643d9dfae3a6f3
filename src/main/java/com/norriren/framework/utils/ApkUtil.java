package com.norriren.framework.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The installed package's version: name, code and the update version code that the manifest's
 * UPDATE_VERSION_CODE meta-data gives (the version code when it gives none).
 */
public final class ApkUtil {

    private ApkUtil() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : (int) info.getLongVersionCode();
    }

    public static int getUpdateVersionCode(Context context) {
        try {
            ApplicationInfo app = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = app.metaData;
            if (meta != null && meta.containsKey("UPDATE_VERSION_CODE")) {
                return meta.getInt("UPDATE_VERSION_CODE");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return getAppVersionCode(context);
    }
}
