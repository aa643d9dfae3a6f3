/*
 * Fixed layout values for a SelectorItem. The receiver parameters are ignored, so every item gets
 * the same result.
 */
package selector.navigation;

import app.ui4.UserComponent;
import com.bytedance.ee.util.ui.ScreenUtils;
import com.ss.android.ugc.bytex.kt_intermediate.lib.CheckNpe;

/**
 * @Description 高度、弧度默认值
 */
public final class SelectorDefaults {

    public static int getItemHeight(SelectorItem $this$itemHeight) {
        // 48 dp is converted to pixels, so the returned value depends on screen density.
        return ScreenUtils.dpToPx(48);
    }

    public static int getInitialOffset(SelectorItem $this$initialOffset) {
        return 0;
    }

    public static boolean isAllowed(SelectorItem $this$isAllowed, UserComponent userComponent) {
        // userComponent is passed to CheckNpe.throwNpe1 first; if that call returns, true is
        // always the result.
        CheckNpe.throwNpe1(userComponent);
        return true;
    }

    public static float getCornerRadius(SelectorItem $this$cornerRadius) {
        // Returned as a bare float; this method does no dp conversion.
        final float PANEL_CORNER_RADIUS = 16.0f;
        return PANEL_CORNER_RADIUS;
    }
}
