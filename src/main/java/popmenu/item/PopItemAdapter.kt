/*
 * Renders items for a pop-style menu using item_pop_item and MenuItemAdapter's view holder.
 * bindViewHolder compares the popAdapter's content width against the available width. It then
 * either centres the content with equal horizontal padding, or keeps 12dp padding and sets the
 * item width to fit. After that it fills the text, text color and header icon. measureWidth defers
 * to the renderer's default.
 */
package popmenu.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obralix.lark.platform.component.widgetbizpopmenu.R
import com.obralix.lark.platform.component.widgetbizpopmenu.Type
import com.obralix.lark.platform.component.widgetbizpopmenu.data.MenuItemType
import com.obralix.lark.platform.component.widgetbizpopmenu.view.icon.MenuIconLoader
import menu.popup.MenuItem2
import popmenu.measure.ScreenDimens
import popmenu.widget.PopMenuContext
import popmenu.widget.PopMenuRenderer
import popmenu.widget.PopMenuRenderer.ViewHolder2
import view.ui2.ApiProxy

// 浮层按钮视图渲染
class PopItemAdapter : PopMenuRenderer<MenuItem2, PopMenuContext> {

    /**
     * Returns 0 for a zero total width instead of a negative value. Otherwise it removes 4dp from
     * each side; at density 2, 500px becomes 492px.
     */
    private fun calcAvailableWidth(ctx: PopMenuContext): Int {
        val totalWidth = ctx.popAdapter.totalWidth()
        if (totalWidth == 0) {
            return 0
        }
        return totalWidth - ScreenDimens.dpToPx(4f, ctx.context) * 2
    }

    override fun bindViewHolder(ctx: PopMenuContext, viewHolder: View, data: MenuItem2, position: Int, listSize: Int) {
        val holder = MenuItemAdapter.MenuItemViewHolder(viewHolder)
        holder.view.visibility = if (data.icon != null) View.VISIBLE else View.GONE

        val punchLineDelta: Int = calcAvailableWidth(ctx)
        val contentWidth: Int = ctx.popAdapter.contentWidth()

        // Centring applies only when the content plus 24dp of padding is strictly narrower than
        // the available width. Example at density 2 with 400px available: content 300 gives 348 <
        // 400, so the padding is (400-300)/2 = 50px per side. Content 360 gives 408, so the item
        // gets 24px padding and a width of 408px. With 0px available, the fixed-width branch is
        // taken.
        val needPadding = ScreenDimens.dpToPx(12f, ctx.context) * 2 + contentWidth < punchLineDelta
        if (needPadding) {
            // 居中（设置水平 padding）
            val hPadding = (punchLineDelta - contentWidth) / 2
            holder.view.setPadding(
                hPadding, ScreenDimens.dpToPx(13f, ctx.context), hPadding,
                ScreenDimens.dpToPx(13f, ctx.context)
            )
        } else {
            holder.view.setPadding(
                ScreenDimens.dpToPx(12f, ctx.context), ScreenDimens.dpToPx(13f, ctx.context),
                ScreenDimens.dpToPx(12f, ctx.context), ScreenDimens.dpToPx(13f, ctx.context)
            )
            // 为当前popItem宽度赋值
            holder.view.layoutParams.width = contentWidth + ScreenDimens.dpToPx(12f, ctx.context) * 2
        }

        data.icon?.let {
            holder.text.text = if (TextUtils.isEmpty(it.title)) "" else it.title
            holder.text.setTextColor(
                ScreenDimens.colorOf(if (data.isEnabled) R.color.text_title else R.color.text_disable, ctx.context)
            )
            // Only ACTION and EXPAND items can show an icon, and only when the header reports one.
            // It is loaded with a 16dp value.
            when (data.itemType) {
                MenuItemType.ACTION, MenuItemType.EXPAND -> {
                    it.header.also { h ->
                        if (h != null && h.hasIcon()) {
                            holder.icon.visibility = View.VISIBLE
                            MenuIconLoader.loadIcon(h, holder.icon, ScreenDimens.dpToPx(16f, ctx.context), data.isEnabled)
                        } else {
                            holder.icon.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    holder.icon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Adds nothing and simply delegates to the PopMenuRenderer default.
     */
    override fun measureWidth(ctx: PopMenuContext, data: MenuItem2): Int {
        return super.measureWidth(ctx, data)
    }

    override fun type(): Type {
        return Type.COMMON
    }

    /**
     * Same construction as MenuItemAdapter except for the layout, which must hold the menu_icon
     * and menu_text ids.
     */
    override fun createViewHolder(ctx: PopMenuContext): ViewHolder2 {
        val inflater = LayoutInflater.from(ctx.context)
        val viewHolder = ApiProxy.inflateViewWithAttach(inflater, R.layout.item_pop_item, null, false)
        viewHolder.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return MenuItemAdapter.MenuItemViewHolder(viewHolder)
    }
}
