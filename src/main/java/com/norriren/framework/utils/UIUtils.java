/*
 * Converts between dp and pixels using the display density of the context's resources. It also
 * fetches colors, strings, sizes and drawables by resource id, and finds the Activity behind a
 * wrapped context.
 */
package com.norriren.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/** Resource lookups and dp/px conversion for views. */
public final class UIUtils {
    private UIUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds the result: 10dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int px2dp(Context context, float px) {
        // Same rounding in the other direction: 28px at density 2.75 is about 10.18, which gives
        // 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        return px2dp(context, (float) px);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }

    public static int getDimens(Context context, int dimenRes) {
        // getDimensionPixelSize rounds the dimension to whole pixels and keeps any non-zero size
        // at least 1.
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** Shows the view when {@code visible}, else removes it from the layout. */
    public static void display(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The Activity that the context is or wraps, or null. */
    public static Activity getActivityFromContext(Context context) {
        // Walks base contexts until an Activity turns up. An application or service context ends
        // at a base that isn't a wrapper and gives null, as does a null context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
