/*
 * Static helpers: hideKeyboard forwards to the program's own ActivityUtils2, and toggleOrientation
 * flips an activity between landscape and portrait based on its requested orientation.
 */
package com.ss.android.lark.openplatform.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;

/** The open platform's activity helpers; the keyboard is hidden by the program's own helper. */
public final class ActivityUtils2 {

    private ActivityUtils2() {
    }

    /** Hides the soft keyboard shown for the window of that view. */
    public static void hideKeyboard(View view, Context context) {
        com.ss.android.vc.common.utils.ActivityUtils2.hideKeyboard(view, context);
    }

    /**
     * Turns a portrait activity to landscape and any other back to portrait (the player's full
     * screen button); nothing without an activity.
     */
    public static void toggleOrientation(Activity activity) {
        if (activity == null) return;
        // Reads the requested orientation, not the screen's rotation. LANDSCAPE, REVERSE_LANDSCAPE
        // or SENSOR_LANDSCAPE turn to PORTRAIT; anything else, including UNSPECIFIED or another
        // sensor mode, turns to LANDSCAPE.
        int current = activity.getRequestedOrientation();
        boolean landscape = current == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || current == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || current == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
