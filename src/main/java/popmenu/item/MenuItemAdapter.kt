/*
 * Renders menu items for a list-style pop menu. createViewHolder inflates item_menu_item with
 * full-width params, bindViewHolder sizes each row and fills its text, color and icon, and
 * measureWidth inflates a throwaway view to report the width an item needs. Binding and measuring
 * both read their widths from the ListMenuContext's listAdapter. MenuItemViewHolder is also used
 * by PopItemAdapter, so both layouts must hold the same view ids.
 */
package popmenu.item

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norriren.component.universe_design.icon.UDIconUtils
import com.obralix.lark.platform.component.widgetbizpopmenu.R
import com.obralix.lark.platform.component.widgetbizpopmenu.Type
import com.obralix.lark.platform.component.widgetbizpopmenu.data.MenuItemType
import com.obralix.lark.platform.component.widgetbizpopmenu.view.icon.MenuIconLoader
import menu.popup.MenuItem2
import popmenu.measure.MenuWidthMeasurer
import popmenu.measure.ScreenDimens
import popmenu.widget.ListMenuContext
import popmenu.widget.PopMenuRenderer
import popmenu.widget.PopMenuRenderer.ViewHolder2
import view.ui2.ApiProxy
import kotlin.math.min

// 浮层按钮视图渲染
class MenuItemAdapter : PopMenuRenderer<MenuItem2, ListMenuContext> {

    /**
     * Subtracts 48dp of horizontal spacing in total: 12dp outer margins, 8dp icon margins and 4dp
     * child margins, each counted twice. Example at density 2 with maxWidth 600px: 600 - 96 =
     * 504px. The result can be zero or negative, and measureWidth then skips the cap.
     */
    private fun calcMaxWidth(ctx: ListMenuContext): Int {
        val context = ctx.context
        val maxWidth: Int = ctx.listAdapter.maxWidth()
        val leftRightMargin = ScreenDimens.dpToPx(12f, context) * 2
        val iconMargin = ScreenDimens.dpToPx(8f, context) * 2
        val childVMargin = ScreenDimens.dpToPx(4F, context) * 2
        return maxWidth - leftRightMargin - iconMargin - childVMargin
    }

    /**
     * With no icon data the image is hidden. ACTION loads the header icon with a 16dp value only
     * when the header has one. EXPAND always shows a fixed 12dp menu glyph, tinted by the enabled
     * state. Every other type hides the image.
     */
    private fun bindIcon(holder: MenuItemViewHolder, ctx: Context, data: MenuItem2) {
        if (data.icon == null) {
            holder.icon.visibility = View.GONE
            return
        }

        when (data.itemType) {
            MenuItemType.ACTION -> {
                data.icon!!.header.also {
                    if (it?.hasIcon() == true) {
                        holder.icon.visibility = View.VISIBLE
                        val gap = ScreenDimens.dpToPx(16f, ctx)
                        MenuIconLoader.loadIcon(it, holder.icon, gap, data.isEnabled)
                    } else {
                        holder.icon.visibility = View.GONE
                    }
                }
            }
            MenuItemType.EXPAND -> {
                holder.icon.visibility = View.VISIBLE
                holder.icon.layoutParams.width = ScreenDimens.dpToPx(12f, ctx)
                holder.icon.layoutParams.height = ScreenDimens.dpToPx(12f, ctx)
                holder.icon.setImageDrawable(
                    UDIconUtils.getIconDrawable(
                        ctx, R.drawable.ud_icon_menu_outlined,
                        ScreenDimens.colorOf(if (data.isEnabled) R.color.icon_n3 else R.color.icon_disabled, ctx)
                    )
                )
            }
            else -> {
                holder.icon.visibility = View.GONE
            }
        }
    }

    /**
     * Each bind wraps the view in a new holder, so findViewById runs on every call.
     */
    override fun bindViewHolder(ctx: ListMenuContext, viewHolder: View, data: MenuItem2, position: Int, listSize: Int) {
        val holder = MenuItemViewHolder(viewHolder)
        val availableWidth: Int = ctx.listAdapter.availableWidth()
        // Splits the available width equally after leaving 8dp between neighbours. Example at
        // density 2: 1000px and 3 items give (1000 - 2*16) / 3 = 322px, because integer division
        // drops the remainder.
        val itemWidth = (availableWidth - (listSize - 1) * ScreenDimens.dpToPx(8f, ctx.context)) / listSize
        holder.view.layoutParams.width = itemWidth
        holder.view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // LOADING items stay visible even without icon data. Any other item without icon data is
        // removed from layout.
        val isNoIcon = data.itemType != MenuItemType.LOADING && data.icon == null
        holder.view.visibility = if (isNoIcon) View.GONE else View.VISIBLE

        data.icon?.let {
            holder.text.text = if (TextUtils.isEmpty(it.title)) "" else it.title
            // Text is capped by MenuWidthMeasurer's value for this item at the computed row width.
            holder.text.maxWidth = MenuWidthMeasurer.availableWidth(
                data, ctx.context, itemWidth
            )
            holder.text.setTextColor(
                ScreenDimens.colorOf(if (data.isEnabled) R.color.text_title else R.color.text_disable, ctx.context)
            )

            bindIcon(holder, ctx.context, data)
        }
    }

    /**
     * Inflates a fresh, unattached view on every call, so the result does not depend on any
     * recycled row. Unlike bindIcon, EXPAND here shows the icon only when the header has one.
     */
    override fun measureWidth(ctx: ListMenuContext, data: MenuItem2): Int {
        val inflater = LayoutInflater.from(ctx.context)
        val viewHolder = ApiProxy.inflateView(inflater, R.layout.item_menu_item, null)
        val holder = MenuItemViewHolder(viewHolder)
        holder.view.visibility = if (data.icon != null) View.VISIBLE else View.GONE

        data.icon?.let {
            holder.text.text = if (TextUtils.isEmpty(it.title)) "" else it.title
            when (data.itemType) {
                MenuItemType.ACTION, MenuItemType.EXPAND -> {
                    holder.icon.visibility =
                        if (it.header != null && it.header.hasIcon()) View.VISIBLE else View.GONE
                }
                else -> holder.icon.visibility = View.GONE
            }
        }

        // Passing 0 for both specs means UNSPECIFIED, so measuredWidth is the content's natural
        // width.
        holder.view.measure(0, 0)
        val maxWidth: Int = calcMaxWidth(ctx)
        // The natural width is capped only when calcMaxWidth left a positive width.
        return if (maxWidth > 0) {
            min(holder.view.measuredWidth, maxWidth)
        } else {
            holder.view.measuredWidth
        }
    }

    override fun type(): Type {
        return Type.COMMON
    }

    /**
     * The layout is inflated with no parent, so its params are set here. bindViewHolder later
     * replaces the width.
     */
    override fun createViewHolder(ctx: ListMenuContext): ViewHolder2 {
        val inflater = LayoutInflater.from(ctx.context)
        val viewHolder = ApiProxy.inflateViewWithAttach(inflater, R.layout.item_menu_item, null, false)
        viewHolder.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return MenuItemViewHolder(viewHolder)
    }

    /**
     * The icon and text views are looked up by id each time a holder is constructed.
     */
    class MenuItemViewHolder(view: View) : ViewHolder2(view) {
        val icon = view.findViewById<ImageView>(R.id.menu_icon)
        val text = view.findViewById<TextView>(R.id.menu_text)
    }
}
