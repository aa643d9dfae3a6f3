/*
 * Converts dp sizes to pixels and caches them, with screen and dialog sizes, in static fields
 * shared across the app. init fills every field: first the fixed values and the dp sizes through
 * dpToPx, then the screen sizes through initScreenMetrics. Every field stays at its default of
 * zero until init runs, so init must be called before any field is read.
 */
package richtext6;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import hook.SystemServiceHook;

public class EmojiUtils {

    // 固定为0
    public static int offsetZero;
    // 固定为0
    public static int offsetZeroAlt;
    // 固定为-1
    public static int noValue;

    // 屏幕像素宽度
    public static int screenWidth;
    // 屏幕像素高度
    public static int screenHeight;
    // 屏幕宽度的90%
    public static int dialogWidth;
    // 屏幕短边的70%
    public static int dialogMaxSize;

    // 1dp
    public static int padding1;
    // 10dp
    public static int padding10;
    // 15dp
    public static int padding15;
    // 16dp
    public static int padding16;
    // 24dp
    public static int padding24;
    // 30dp
    public static int padding30;
    // 44dp
    public static int padding44;
    // 50dp
    public static int padding50;

    // 280dp
    public static int width280;
    // 277dp
    public static int width277;

    /**
     * 设备独立像素转像素
     *
     * @param context 上下文信息
     * @param dpValue dp数值
     * @return 像素值
     */
    public static int dpToPx(final Context context, final float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; at density 2.75, 16dp gives
        // 44.0 + 0.5 = 44.5, which becomes 44, and 1dp gives 3.25, which becomes 3.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 初始化屏幕长宽相关参数
     *
     * @param context 上下文信息
     */
    private static void initScreenMetrics(final Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // The window service is cast to WindowManager with no null check, so a null result would
        // throw on the next line.
        WindowManager windowManager = (WindowManager) SystemServiceHook.getSystemServiceSafe(context,
                Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Both branches take 70% of the shorter side for dialogMaxSize; at 1080x2340, dialogWidth
        // is 972 and dialogMaxSize is 756.
        if (screenWidth < screenHeight) {
            dialogWidth = (int) (screenWidth * 0.9f);
            dialogMaxSize = (int) (screenWidth * 0.7f);
        } else {
            dialogWidth = (int) (screenWidth * 0.9f);
            dialogMaxSize = (int) (screenHeight * 0.7f);
        }
    }

    /**
     * 初始化
     *
     * @param context 上下文信息
     */
    public static void init(final Context context) {
        padding30 = dpToPx(context, 30);
        padding24 = dpToPx(context, 24);
        offsetZero = 0;
        padding16 = dpToPx(context, 16);
        offsetZeroAlt = 0;
        noValue = -1;
        padding50 = dpToPx(context, 50);
        padding1 = dpToPx(context, 1);
        padding15 = dpToPx(context, 15);
        padding44 = dpToPx(context, 44);
        padding10 = dpToPx(context, 10);
        width280 = dpToPx(context, 280);
        width277 = dpToPx(context, 277);
        // The screen metrics are read last, after all dp values have been set.
        initScreenMetrics(context);
    }
}
