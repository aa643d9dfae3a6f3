/*
 * A clickable span for a team link. A tap opens the user profile page for teamId, unless it comes
 * too fast after another tap.
 */
package spans

import android.view.View
import com.ss.android.lark.team.TeamModule
import com.ss.android.lark.team.util.ClickUtils

/**
 *  团队链接 span
 */
internal class TeamLinkSpan(color: Int, private val teamId: String) : ColoredClickableSpan(color) {
    override fun onClick(view: View) {
        if (ClickUtils.isFastClick()) return

        TeamModule.getInstance().userProfileNavigator.get().openUserProfile(view.context, teamId, null)
    }
}
