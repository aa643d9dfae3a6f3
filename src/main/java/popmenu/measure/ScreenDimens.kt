package popmenu.measure

import android.app.Activity
import android.content.Context
import android.os.Build
import com.norriren.framework.utils.RomUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.utils.MultiWindowHelper
import com.ss.android.lark.utils.StatusBarUtil

/**
 * 菜单组件使用的尺寸与颜色工具：
 *  - [dpToPx] / [dpToPxInt]：dp → px，对齐 `UIUtils.dp2px(context, dp)`
 *  - [colorOf]：资源颜色 ID → 直接拿到 ARGB，对齐 `UIUtils.getColor(context, id)`
 *  - [adjustForStatusBar]：在特定 ROM 且处于多窗口的条件下，给数值减掉状态栏高度
 */
object ScreenDimens {

    /**
     * Android N 及以上、特定 ROM 且处于多窗口时，从 [value] 中减去状态栏高度。
     */
    @JvmStatic
    fun adjustForStatusBar(value: Int, context: Context?): Int {
        // All four conditions must hold; outside a custom ROM in multi-window mode the value
        // passes through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            && context is Activity
            && RomUtils.isCustomRom()
            && (MultiWindowHelper.isMultiWindow(context) || context.isInMultiWindowMode)
        ) {
            // The result may be negative if value is smaller than the status bar height.
            return value - StatusBarUtil.getStatusBarHeight(context)
        }
        return value
    }

    /** 拿颜色资源 -> 直接拿到 ARGB int。 */
    fun colorOf(colorRes: Int, context: Context): Int {
        return UIUtils.getColor(context, colorRes)
    }

    /** dp→px 换算。 */
    fun dpToPx(dp: Float, context: Context): Int {
        return UIUtils.dp2px(context, dp)
    }

    /** dp→px 换算。 */
    fun dpToPxInt(dp: Int, context: Context): Int {
        // Int overload kept separate from the Float one so callers passing whole dp values need no
        // conversion.
        return UIUtils.dp2px(context, dp)
    }
}
