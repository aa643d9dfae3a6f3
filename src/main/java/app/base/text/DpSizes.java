/*
 * Converts a fixed set of dp values to whole pixels, using the Application's current display
 * metrics.
 */
package app.base.text;

import android.util.TypedValue;

import com.ss.android.lark.LarkApplication;

/** Fixed dp sizes, in pixels of the running Application's display. */
public final class DpSizes {

    private DpSizes() {
    }

    /**
     * Rounds to the nearest pixel and computes again on each call. It reads the Application
     * instance, which must exist first. Example: at density 2.75, 11dp is 30.25 and gives 30, and
     * 17dp is 46.75 and gives 47.
     */
    private static int px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                LarkApplication.getInstance().getResources().getDisplayMetrics()));
    }

    public static int getDp8Px() {
        return px(8f);
    }

    public static int getDp11Px() {
        return px(11f);
    }

    public static int getDp12Px() {
        return px(12f);
    }

    public static int getDp16Px() {
        return px(16f);
    }

    public static int getDp17Px() {
        return px(17f);
    }

    public static int getDp44Px() {
        return px(44f);
    }

    public static int getDp162Px() {
        return px(162f);
    }

    public static int getDp168Px() {
        return px(168f);
    }

    public static int getDp182Px() {
        return px(182f);
    }

    public static int getDp209Px() {
        return px(209f);
    }

    public static int getDp270Px() {
        return px(270f);
    }
}
