/*
 * Shows the loading row used as a placeholder in the team feed. It inflates the loading layout and
 * binds nothing, and its fixed id 2 with always-true comparisons makes the list see every
 * placeholder as the same unchanged row.
 */
package team.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.android.lark.team.common.BindingViewHolder
import ui.adapter2.ItemBinder
import team.binding.FeedLoadingBinding
import event.payload.TeamPlaceholderItem

class TeamPlaceholderItemDelegate : ItemBinder<TeamPlaceholderItem, BindingViewHolder<FeedLoadingBinding>> {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<FeedLoadingBinding> {
        return BindingViewHolder(
            FeedLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * The loading layout needs no data from the item.
     */
    override fun bindViewHolder(holder: BindingViewHolder<FeedLoadingBinding>, item: TeamPlaceholderItem, position: Int, payloads: List<Any>) {}

    override fun getItemId(item: TeamPlaceholderItem): Long {
        return 2L
    }

    override fun areItemsSame(oldItem: TeamPlaceholderItem, newItem: TeamPlaceholderItem): Boolean {
        return true
    }

    override fun areContentsSame(oldItem: TeamPlaceholderItem, newItem: TeamPlaceholderItem): Boolean {
        return true
    }

}
