/*
 * Stateless helpers. The overloads without a context read the application's display metrics, and
 * the ones with a context read that context's metrics, which can differ. The int overloads widen
 * to float and lead to dp2px or spToPx, so every alias rounds the same way.
 */
package com.bytedance.ee.util.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.ss.android.lark.LarkApplication;

/**
 * Screen sizes, dp/sp/px conversion (by the given context or the application's) and on-screen
 * view bounds.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * The metrics source for every method without a context; it requires the application instance
     * to exist already.
     */
    private static DisplayMetrics metrics() {
        return LarkApplication.getInstance().getResources().getDisplayMetrics();
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // applyDimension multiplies dp by the density, and Math.round then rounds: 10 dp at
        // density 2.625 is 26.25, which gives 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return dp2px((float) dp);
    }

    public static int dp(int dp) {
        return dp2px((float) dp);
    }

    public static int spToPx(float sp) {
        // Uses scaledDensity, so the user's font scale is included: 14 sp at a scaledDensity of
        // 3.0 gives 42 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()));
    }

    public static int spToPx(int sp) {
        return spToPx((float) sp);
    }

    public static int pxToSp(float px) {
        // The inverse of spToPx, but it rounds on its own, so a round trip may not return the
        // starting value: 40 px at a scaledDensity of 3.0 gives 13.
        return Math.round(px / metrics().scaledDensity);
    }

    public static int pxToSp(int px) {
        return pxToSp((float) px);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight() {
        // Reads the same application metrics as metrics(), written out inline.
        return com.ss.android.lark.LarkApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /** The part of the screen that the view's window shows, or null when it shows none. */
    public static Rect getScreenVisibleRect(View view) {
        Rect rect = new Rect();
        // Fills the rectangle with the window's visible frame in screen coordinates, which
        // excludes areas taken by system bars or the keyboard.
        view.getWindowVisibleDisplayFrame(rect);
        // An empty frame becomes null, so callers must check the result before using it.
        return rect.isEmpty() ? null : rect;
    }

    /** A tablet: the activity's smallest screen width is 600dp or more. */
    public static boolean isTablet(Activity activity) {
        Configuration config = activity.getResources().getConfiguration();
        // Reads the activity's own configuration rather than the application's.
        return config.smallestScreenWidthDp >= 600;
    }

    /** The drawable resource of the given icon name, or 0 when there is none. */
    public static int getIconResId(Context context, String iconName) {
        // A null or empty name skips the lookup and returns the same 0 that getIdentifier uses for
        // "not found".
        if (iconName == null || iconName.isEmpty()) {
            return 0;
        }
        // Resolved by name at run time within the context's package, so an unknown name gives 0.
        return context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
    }

    /** The view's bounds on screen, each side moved inwards by the given amount (outwards if negative). */
    public static RectF getViewRect(View view, float left, float top, float right, float bottom) {
        int[] location = new int[2];
        // Fills in the screen pixel position of the view's top-left corner.
        view.getLocationOnScreen(location);
        // Example: a 100 by 50 view at (20, 30) with every inset at 5 gives (25, 35, 115, 75).
        return new RectF(location[0] + left, location[1] + top,
                location[0] + view.getWidth() - right, location[1] + view.getHeight() - bottom);
    }
}
