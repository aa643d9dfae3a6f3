/*
 * Shows badge settings in a single expandable group, one row per item, with the app's avatar, its
 * name and a switch set from needShow. setNewData replaces the whole list. appendItems adds to the
 * end and notifies only the inserted range. Each switch toggle is forwarded to switchListener with
 * the row's item and position.
 */
package workplace.badge

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import com.norriren.component.universe_design.udswitch.UDSwitch
import com.ss.android.appcenter.R
import com.ss.android.appcenter.business.net.badge.AppBadgeSettingInfo
import expandable.ComponentViewHolder
import expandable.ExpandableAdapter
import imageload.ImageLoader

class AppBadgeSettingAdapter(context: Context) : ExpandableAdapter(context) {

    private val items = arrayListOf<AppBadgeSettingInfo>()

    var switchListener: BadgeSwitchListener? = null

    /**
     * All rows sit in this one group, so groupPosition is not used to pick items.
     */
    override fun getGroupCount(): Int {
        return 1
    }

    override fun getChildCount(groupPosition: Int): Int {
        return items.size
    }

    override fun bindChildView(holder: ComponentViewHolder, groupPosition: Int, childPosition: Int) {
        val item = items[childPosition] ?: return
        val avatar = holder.getView(R.id.iv_app_icon) as ImageView
        val switch = holder.getView(R.id.app_badge_switch) as UDSwitch
        ImageLoader.loadAvatar(avatar.context, item.avatarKey, avatar)
        switch.setCheckedIgnoreEvent(item.needShow)
        holder.setText(R.id.tv_app_name, item.name())
        val divider = holder.getView(R.id.view_divider_bottom)
        val isFirst = childPosition == 0
        val isLast = childPosition == getChildCount(groupPosition) - 1
        // The condition reduces to isLast. With 3 items, rows 0 and 1 show the bottom divider and
        // row 2 hides it.
        if (isLast && isFirst || isLast) {
            divider.visibility = View.GONE
        } else {
            divider.visibility = View.VISIBLE
        }
        // Gives rounded corners by position: 1 item uses the single background, and 3 items use
        // top, mid and bottom.
        val background = when {
            isFirst && isLast -> R.drawable.workplace_adapter_item_round_single_bg
            isFirst -> R.drawable.workplace_adapter_item_round_top_bg
            isLast -> R.drawable.workplace_adapter_item_round_bottom_bg
            else -> R.drawable.workplace_adapter_item_round_mid_bg
        }
        holder.itemView.setBackgroundResource(background)
        // A new listener is set on every bind, replacing the one from any earlier row in this
        // holder. This way the toggle reports the item and position of the row now shown.
        switch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
                switchListener?.onSwitchChanged(button, item, checked, childPosition)
            }
        })
    }

    override fun getChildLayoutRes(groupPosition: Int): Int {
        return R.layout.workplace_item_badge_setting
    }

    override fun getHeaderLayoutRes(groupPosition: Int): Int {
        return R.layout.workplace_item_badge_setting_header
    }

    override fun isGroupExpandable(groupPosition: Int): Boolean {
        return true
    }

    fun setNewData(data: List<AppBadgeSettingInfo>) {
        this.items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    fun appendItems(dataList: List<AppBadgeSettingInfo>) {
        // An empty list returns early, so no empty range is notified.
        if (dataList.isEmpty()) {
            return
        }
        // With 4 items, appending 2 gives notifyItemRangeInserted(4, 2).
        val startPos = items.size
        this.items.addAll(dataList)
        notifyItemRangeInserted(startPos, dataList.size)
    }

    interface BadgeSwitchListener {
        fun onSwitchChanged(
            button: CompoundButton,
            info: AppBadgeSettingInfo,
            checked: Boolean,
            position: Int
        )
    }
}
