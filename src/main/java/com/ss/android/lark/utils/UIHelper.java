/*
 * Every helper resolves through getContext, the single application-wide Context, so nothing here
 * depends on an activity. Unit conversions use that context's display metrics. The mustache
 * overloads load a string resource or take a template, then replace placeholders one key at a
 * time.
 */
package com.ss.android.lark.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.ss.android.lark.LarkApplication;

import java.util.Map;

/**
 * Resources of the running Application (strings, colours, dimensions, drawables), unit
 * conversions and the mustache format that fills "{{key}}" placeholders of a string.
 */
public final class UIHelper {

    private UIHelper() {
    }

    public static Context getContext() {
        return LarkApplication.getInstance();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getQuantityString(int resId, int quantity) {
        // The quantity both picks the plural form and fills the format argument, so a %d in the
        // plural text shows the count.
        return getContext().getResources().getQuantityString(resId, quantity, quantity);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static int getDimens(int resId) {
        // Converted to whole pixels, rounded, and at least one pixel for a non-zero size.
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static String getAppName() {
        Context context = getContext();
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    public static int dp2px(float dp) {
        // Example: at density 2.0, dp2px(16f) gives 32, rounded to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics()));
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static float sp2px(float sp) {
        // Left unrounded, and scaled by the user's font scale as well as density; the int overload
        // rounds.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getContext().getResources().getDisplayMetrics());
    }

    public static int sp2px(int sp) {
        return Math.round(sp2px((float) sp));
    }

    public static int px2dp(float px) {
        // The inverse of dp2px, using density only: 45 px at density 3.0 gives 15.
        return Math.round(px / getContext().getResources().getDisplayMetrics().density);
    }

    public static int px2dp(int px) {
        return px2dp((float) px);
    }

    /** The string with each "{{key}}" replaced by its value. */
    public static String mustacheFormat(String template, String key, String value) {
        if (template == null) {
            return "";
        }
        // String.replace swaps every occurrence of the placeholder; a null value blanks it.
        return template.replace("{{" + key + "}}", value == null ? "" : value);
    }

    public static String mustacheFormat(int resId, String key, String value) {
        return mustacheFormat(getString(resId), key, value);
    }

    public static String mustacheFormat(String template, Map<String, String> values) {
        String result = template == null ? "" : template;
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                // Keys are applied in the map's iteration order, so a value that holds a later
                // key's placeholder is filled too.
                result = mustacheFormat(result, entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /** The string with no placeholder filled. */
    public static String mustacheFormat(int resId) {
        return getString(resId);
    }

    public static String mustacheFormat(int resId, Map<String, String> values) {
        return mustacheFormat(getString(resId), values);
    }
}
