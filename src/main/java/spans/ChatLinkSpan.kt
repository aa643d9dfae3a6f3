/*
 * A clickable text span for a chat link. A tap opens the chat for members; for non-members it
 * shows a toast saying they are not in this chat.
 */
package spans

import android.view.View
import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.lark.team.R
import com.ss.android.lark.team.TeamModule
import com.ss.android.lark.team.util.ClickUtils

/**
 *  群链接 span
 */
internal class ChatLinkSpan(
    color: Int, 
    private val chatId: Long,
    private val chatName: String,
    private val isMember: Boolean) : ColoredClickableSpan(color) {
    override fun onClick(view: View) {
        // Ignores a tap that ClickUtils.isFastClick flags as too quick, so the chat is not opened
        // twice.
        if (ClickUtils.isFastClick()) return

        if(isMember){
            TeamModule.getInstance().chatNavigator.get().openTeamChat(view.context, chatId, chatName)
        }else{
            UDToast.show(view.context, R.string.Lark_IM_YouAreNotInThisChat_Text)
        }
    }
}
