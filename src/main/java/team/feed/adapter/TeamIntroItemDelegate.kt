/*
 * Renders the team intro empty-state row with a create button. Layout, texts and the click handler
 * are applied once at view holder creation, since bindViewHolder is empty. A click shows the
 * discontinued toast when offline use is restricted; otherwise it records the intro tracking event
 * and calls the listener. Constant id 3 and always-true comparisons make the list keep one
 * unchanged instance.
 */
package team.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.team.R
import com.ss.android.lark.team.common.BindingViewHolder
import com.ss.android.lark.team.util.TeamOfflineManager
import com.ss.android.lark.widget.listener.OnSingleClickListener
import ui.adapter2.ItemBinder
import team.binding.TeamFeedEmptyBinding
import ui.util.ViewUtils
import event.payload.TeamIntroItem
import yk7.AttachTeamTracker

class TeamIntroItemDelegate(
    private val listener: CreateTeamListener
) : ItemBinder<TeamIntroItem, BindingViewHolder<TeamFeedEmptyBinding>> {

    override fun createViewHolder(parent: ViewGroup) = BindingViewHolder<TeamFeedEmptyBinding>(
        TeamFeedEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // The cast assumes the icon's layout params are margin params; the top margin is 90dp
            // converted to pixels for this device.
            icon.layoutParams = (icon.layoutParams as ViewGroup.MarginLayoutParams)
                .apply { topMargin = ViewUtils.dpToPx(root.context, 90f) }
            text.setText(R.string.Project_T_TeamsIntro_CoreText)
            button.setText(R.string.Project_MV_MobileCreateTeam)
            button.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (TeamOfflineManager.isOfflineRestricted()) {
                        TeamOfflineManager.showDiscontinueToast(root.context)
                    } else {
                        AttachTeamTracker.trackTeamIntroCreateClick()
                        listener.onCreateTeam()
                    }
                }
            })
        }
    )

    /**
     * Nothing shown depends on the item, so binding is empty.
     */
    override fun bindViewHolder(holder: BindingViewHolder<TeamFeedEmptyBinding>, item: TeamIntroItem, position: Int, payloads: List<Any>) {}

    override fun getItemId(item: TeamIntroItem): Long {
        return 3L
    }

    override fun areItemsSame(oldItem: TeamIntroItem, newItem: TeamIntroItem): Boolean {
        return true
    }

    override fun areContentsSame(oldItem: TeamIntroItem, newItem: TeamIntroItem): Boolean {
        return true
    }

}
