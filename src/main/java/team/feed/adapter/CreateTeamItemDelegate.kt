/*
 * Renders the fixed create-team row in the team feed list. All styling and the click handler are
 * set once when the view holder is created, because bindViewHolder does nothing. A click shows a
 * discontinued toast when offline use is restricted; otherwise it records a tracking event and
 * hands off to the listener. The constant id and always-true comparisons make the list treat every
 * instance as the same unchanged row.
 */
package team.feed.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import com.ss.android.lark.team.R
import com.ss.android.lark.team.common.BindingViewHolder
import com.ss.android.lark.team.util.TeamOfflineManager
import com.ss.android.lark.widget.listener.OnSingleClickListener
import ui.adapter2.ItemBinder
import team.binding.TeamFeedCreateTeamItemBinding
import event.payload.CreateTeamItem
import yk7.AttachTeamTracker

class CreateTeamItemDelegate(
    private val listener: CreateTeamListener
) : ItemBinder<CreateTeamItem, BindingViewHolder<TeamFeedCreateTeamItemBinding>> {

    override fun createViewHolder(parent: ViewGroup) = BindingViewHolder<TeamFeedCreateTeamItemBinding>(
        TeamFeedCreateTeamItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Icon tint, text color and background all come from TeamOfflineManager at creation
            // time, and they stay until the holder is recreated.
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(TeamOfflineManager.getIconColor(root.context, R.color.icon_n2)))
            text.setTextColor(TeamOfflineManager.getTextColor(root.context, R.color.text_caption))
            root.background = TeamOfflineManager.getIconDrawable(root.context, R.drawable.item_bg_selector_c11)
            root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (TeamOfflineManager.isOfflineRestricted()) {
                        TeamOfflineManager.showDiscontinueToast(root.context)
                    } else {
                        AttachTeamTracker.trackCreateTeamItemClick()
                        listener.onCreateTeam()
                    }
                }
            })
        }
    )

    override fun bindViewHolder(holder: BindingViewHolder<TeamFeedCreateTeamItemBinding>, item: CreateTeamItem, position: Int, payloads: List<Any>) {}

    override fun getItemId(item: CreateTeamItem): Long {
        // Id 1 differs from the placeholder row's 2 and the intro row's 3.
        return 1L
    }

    override fun areItemsSame(oldItem: CreateTeamItem, newItem: CreateTeamItem): Boolean {
        return true
    }

    override fun areContentsSame(oldItem: CreateTeamItem, newItem: CreateTeamItem): Boolean {
        return true
    }

}
