/*
 * Works out how much width a menu item leaves for its text, and finds the widest width that item
 * renderers report across a list. The two functions share no state and can be called in any order.
 * availableWidth depends only on the item's type, its icon header and the screen density.
 */
package popmenu.measure

import android.content.Context
import com.obralix.lark.platform.component.widgetbizpopmenu.data.MenuItemType
import com.obralix.lark.platform.component.widgetbizpopmenu.view.PopMenuRenderFactory
import menu.popup.MenuItem2
import popmenu.widget.ListMenuContext
import popmenu.widget.PopMenuRenderer

/**
 * 菜单宽度测量工具，提供两个入口：
 *
 *  - [availableWidth]：换算出某个 item 的有效内容宽度（扣掉图标占位、padding 等）。
 *  - [maxItemWidth]：遍历全部 item 调 [PopMenuRenderer.measureWidth] 拿到各渲染器估算的
 *    宽度，取最大值返回。
 */
object MenuWidthMeasurer {

    /**
     * 计算 [item] 在总宽度 [width]（px）下的可用文本宽度。[context] 用于 dp→px 换算。
     */
    fun availableWidth(item: MenuItem2, context: Context, width: Int): Int {
        // EXPAND items reserve 12dp for the icon and all other types reserve 16dp.
        val iconOffset = if (item.itemType == MenuItemType.EXPAND) {
            ScreenDimens.dpToPx(12f, context)
        } else {
            ScreenDimens.dpToPx(16f, context)
        }
        var actualOffset = iconOffset
        // For a non-EXPAND item, the 16dp is dropped entirely when its icon header is missing or
        // has no icon. EXPAND items always keep their 12dp.
        if (item.itemType != MenuItemType.EXPAND) {
            val hasIcon = item.icon?.header?.hasIcon() == true
            if (!hasIcon) {
                actualOffset = 0
            }
        }
        // At density 1, a width of 200 for a non-EXPAND item with an icon gives 200-16-2-4*2 =
        // 174.
        return width - actualOffset - ScreenDimens.dpToPxInt(2, context) - ScreenDimens.dpToPxInt(4, context) * 2
    }

    /**
     * 遍历 [data] 中所有 item 调对应渲染器的 [PopMenuRenderer.measureWidth]，取最大值返回。回退为 0。
     */
    fun maxItemWidth(
        data: List<MenuItem2>,
        ctx: ListMenuContext,
        factory: PopMenuRenderFactory,
    ): Int {
        val widths = ArrayList<Int>()
        for (item in data) {
            // An item with no renderer for its resolved type still adds 0 to the list rather than
            // being skipped.
            val type = factory.resolveType(item.javaClass, 2)
            val renderer = factory.primaryRenderers[type]
            @Suppress("UNCHECKED_CAST")
            val r = renderer as PopMenuRenderer<MenuItem2, ListMenuContext>?
            widths.add(r?.measureWidth(ctx, item) ?: 0)
        }
        // The list is empty only when data is empty, so an empty menu yields 0.
        return widths.maxOrNull() ?: 0
    }
}
