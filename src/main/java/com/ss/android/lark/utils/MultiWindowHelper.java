/*
 * Static window checks on a Context or an Activity. isLargeScreen uses the smallest width, so
 * rotating the device does not change the answer. The multi-window checks need an Activity.
 */
package com.ss.android.lark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Multi-window facts: large screens, split or freeform windows.
 */
public final class MultiWindowHelper {
    /**
     * This is a smallest width in dp: a 411 dp phone falls below it, and an 800 dp tablet meets
     * it.
     */
    private static final int LARGE_SCREEN_SMALLEST_WIDTH_DP = 600;

    private MultiWindowHelper() {
    }

    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= LARGE_SCREEN_SMALLEST_WIDTH_DP;
    }

    public static boolean isMultiWindow(Context context) {
        // A context that only wraps an activity is not an Activity, so it gives false here.
        return context instanceof Activity && ((Activity) context).isInMultiWindowMode();
    }

    /** Whether the device manages freeform windows. */
    public static boolean isFreeformCapableDevice() {
        return LarkContext.getApplication().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_FREEFORM_WINDOW_MANAGEMENT);
    }

    /** Whether the activity's window is a freeform window, as its configuration names it. */
    public static boolean isInFreeformMode(Activity activity) {
        // The multi-window test runs first, so an activity that fills the window returns false
        // without the configuration's text being built.
        return activity.isInMultiWindowMode()
                && activity.getResources().getConfiguration().toString().contains("mWindowingMode=freeform");
    }
}
