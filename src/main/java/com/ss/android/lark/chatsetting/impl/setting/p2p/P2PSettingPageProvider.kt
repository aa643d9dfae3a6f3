/*
 * An open page with two sections: mute and pin, then history search.
 */
package com.ss.android.lark.chatsetting.impl.setting.p2p

import com.ss.android.lark.biz.im.api.chat.setting.ChatSettingItemIds
import com.ss.android.lark.chatsetting.impl.common_view.page.ChatSettingPage

/** A one-to-one chat's settings: notifications, pinning and the chat's history. */
open class P2PSettingPageProvider : ChatSettingPage() {
    /**
     * The ids are converted with toLong since section rows are Long, and the list is built once
     * per instance.
     */
    override val chatSettingItems: List<ChatSettingItem> = listOf(
        ChatSettingItem("Chat", listOf(ChatSettingItemIds.MUTE_NOTIFICATIONS.toLong(), ChatSettingItemIds.PIN_TO_TOP.toLong())),
        ChatSettingItem("History", listOf(ChatSettingItemIds.SEARCH_HISTORY.toLong())),
    )
}
