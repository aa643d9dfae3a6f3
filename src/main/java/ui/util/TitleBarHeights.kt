/*
 * Returns the title bar height in pixels by reading one of two dimension resources, chosen by
 * RallavoTitleBarHelper, and then enlarging it when the font zoom level is above normal.
 */
package ui.util

import android.content.Context
import app.font.scale.FontScaleManager
import com.norriren.component.ui.display.manager.zoom.ZoomLevel6
import com.ss.android.lark.widgets.R

/**
 * 定义标题栏高度数据配置的帮助类
 *
 * <p> 目前有两套标题栏高度数据，默认的定义在 [titleHeightRes]
 * <p> Rallavo 开启且【lark.adjust_title_bar_height_in_rallavo_new】未开启时，使用 [newTitleHeightRes]
 */
object TitleBarHeights {

    private val titleHeightRes: Int = R.dimen.title_height
    private val newTitleHeightRes: Int = R.dimen.new_title_height

    fun getTitleHeight(context: Context): Float {
        var titleHeightPx: Float = if (RallavoTitleBarHelper.isAdjustTitleBarHeightEnabled()) {
            context.resources.getDimensionPixelSize(newTitleHeightRes).toFloat()
        } else {
            context.resources.getDimensionPixelSize(titleHeightRes).toFloat()
        }

        val level = FontScaleManager.getZoomLevel()
        // At NORMAL or lower the resource size is returned unscaled. Above it, a multiplier of
        // 1.25 would turn 48 px into 60 px, and the result is returned as an unrounded Float.
        if (level.level > ZoomLevel6.NORMAL.level) {
            //比默认等级大的，按百分比放大标题栏高度
            titleHeightPx *= level.multiplier
        }
        return titleHeightPx
    }
}
