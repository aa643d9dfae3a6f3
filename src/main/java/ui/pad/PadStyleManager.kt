/*
 * Has three entry points, taking a width in dp, a width in px, or the current screen width, and
 * all of them end in styleForWidthDp.
 */
package ui.pad

import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.dependency.AppContextProvider
import com.ss.android.vc.meeting.module.orientation.pad.PadUIStyle

/**
 * Picks the pad layout style from the window width, on the window-size breakpoints: under 600 dp
 * compact, under 840 dp regular, wider the full pad layout.
 */
object PadStyleManager {
    @JvmStatic
    fun styleForWidthDp(widthDp: Float): PadUIStyle = when {
        widthDp < 600 -> PadUIStyle.C
        widthDp < 840 -> PadUIStyle.R
        else -> PadUIStyle.NORMAL
    }

    @JvmStatic
    fun styleForWidthPx(widthPx: Int): PadUIStyle =
        styleForWidthDp(widthPx / AppContextProvider.getAppContext().resources.displayMetrics.density)

    @JvmStatic
    fun getStyle(): PadUIStyle = styleForWidthPx(DeviceUtils2.getScreenWidth())
}
