/*
 * Open, so a subclass may override the sections; this list is built once per page instance, when
 * the page is constructed.
 */
package com.ss.android.lark.chatsetting.impl.setting.group

import com.ss.android.lark.biz.im.api.chat.setting.ChatSettingItemIds
import com.ss.android.lark.chatsetting.impl.common_view.page.ChatSettingPage

/** A group's settings: its members and info, then its notifications, then leaving it. */
open class GroupSettingPage : ChatSettingPage() {
    /**
     * Three sections in display order; leaving is the last row of the last section.
     */
    override val chatSettingItems: List<ChatSettingItem> = listOf(
        ChatSettingItem("Group", listOf(ChatSettingItemIds.MEMBERS.toLong(), ChatSettingItemIds.GROUP_INFO.toLong())),
        ChatSettingItem("Notifications", listOf(ChatSettingItemIds.MUTE_NOTIFICATIONS.toLong(), ChatSettingItemIds.PIN_TO_TOP.toLong())),
        ChatSettingItem("More", listOf(ChatSettingItemIds.SEARCH_HISTORY.toLong(), ChatSettingItemIds.LEAVE_GROUP.toLong())),
    )
}
