package com.bytedance.ee.util.ui;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

/** Screen sizes, dp conversion and on-screen view bounds. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dp2px(int dp) {
        return ScreenUtils2.dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return ScreenUtils2.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return ScreenUtils2.dp2px(dp);
    }

    public static int getScreenWidth() {
        return ScreenUtils2.getScreenWidth();
    }

    public static int getScreenHeight() {
        return com.ss.android.lark.LarkApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils2.getScreenHeight(context);
    }

    /** The view's bounds on screen, each side moved inwards by the given amount (outwards if negative). */
    public static RectF getViewRect(View view, float left, float top, float right, float bottom) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0] + left, location[1] + top,
                location[0] + view.getWidth() - right, location[1] + view.getHeight() - bottom);
    }
}
