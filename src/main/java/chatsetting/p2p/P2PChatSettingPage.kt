package chatsetting.p2p

import com.ss.android.lark.biz.im.api.chat.setting.ChatSettingItemIds
import com.ss.android.lark.chatsetting.impl.common_view.page.ChatSettingPage

/** A one-to-one chat's settings, with the members row that opens a group with the other person. */
class P2PChatSettingPage : ChatSettingPage() {
    override val chatSettingItems: List<ChatSettingItem> = listOf(
        ChatSettingItem("Chat", listOf(ChatSettingItemIds.MEMBERS.toLong(), ChatSettingItemIds.MUTE_NOTIFICATIONS.toLong())),
        ChatSettingItem("History", listOf(ChatSettingItemIds.SEARCH_HISTORY.toLong())),
    )
}
