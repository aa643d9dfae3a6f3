/*
 * The same three rows as P2PSettingPageProvider, but in one section with history search moved
 * first.
 */
package com.ss.android.lark.chatsetting.impl.setting.p2p

import com.ss.android.lark.biz.im.api.chat.setting.ChatSettingItemIds
import com.ss.android.lark.chatsetting.impl.common_view.page.ChatSettingPage

/** The one-to-one settings in one section, for a chat opened outside the chat list. */
class P2PSettingPageProviderAlt : ChatSettingPage() {
    /**
     * The rows are listed in this order: search, mute, pin.
     */
    override val chatSettingItems: List<ChatSettingItem> = listOf(
        ChatSettingItem(
            "Chat",
            listOf(ChatSettingItemIds.SEARCH_HISTORY.toLong(), ChatSettingItemIds.MUTE_NOTIFICATIONS.toLong(), ChatSettingItemIds.PIN_TO_TOP.toLong())
        ),
    )
}
