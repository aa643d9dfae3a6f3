/*
 * Reads screen sizes in pixels from display metrics, the window manager and the activity's decor
 * view, and classifies tablets from the application's configuration. Lookups that can come back
 * empty fall back to display metrics or to 0.
 */
package com.norriren.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Screen and device facts. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** A tablet: the application's smallest screen width is 600dp or more. */
    public static boolean isPad() {
        Configuration config = ApplicationHolder.getApplication().getResources().getConfiguration();
        // Smallest width ignores rotation: a 411dp-wide phone is false in both orientations, and
        // an 800dp tablet is true.
        return config.smallestScreenWidthDp >= 600;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The whole display's height, system bars included. */
    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenHeight(context);
        }
        // Maximum window metrics cover the whole display, so the result can exceed
        // getScreenHeight.
        return wm.getMaximumWindowMetrics().getBounds().height();
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and the height is then
        // 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The height of the activity's visible window frame. */
    public static int getApplicationWindowHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int height = frame.height();
        // Before the decor view is laid out the frame can be empty, so the display height stands
        // in.
        if (height <= 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            height = metrics.heightPixels;
        }
        return height;
    }
}
