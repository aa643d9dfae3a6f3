/*
 * Asks ActivityManager whether the user has restricted the app's background work.
 */
package com.ss.android.lark.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * Whether the user has restricted this app: with its background work restricted in the system's
 * settings, the app keeps its optional work (such as reporting) off.
 */
public final class PassportUserCallbacks {

    private PassportUserCallbacks() {
    }

    public static boolean isRestricted(Context context) {
        // isBackgroundRestricted exists from API 28; older systems and a null context report no
        // restriction.
        if (context == null || Build.VERSION.SDK_INT < 28) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager also reports no restriction.
        return activityManager != null && activityManager.isBackgroundRestricted();
    }
}
