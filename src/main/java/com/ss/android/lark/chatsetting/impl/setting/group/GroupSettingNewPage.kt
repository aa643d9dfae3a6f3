/*
 * Two sections, group info then members, and then muting; unlike GroupSettingPage it lists info
 * first and has no pin, search or leave rows.
 */
package com.ss.android.lark.chatsetting.impl.setting.group

import com.ss.android.lark.biz.im.api.chat.setting.ChatSettingItemIds
import com.ss.android.lark.chatsetting.impl.common_view.page.ChatSettingPage

/** A newly made group's settings: its info and members first, nothing to leave yet. */
class GroupSettingNewPage : ChatSettingPage() {
    override val chatSettingItems: List<ChatSettingItem> = listOf(
        ChatSettingItem("Group", listOf(ChatSettingItemIds.GROUP_INFO.toLong(), ChatSettingItemIds.MEMBERS.toLong())),
        ChatSettingItem("Notifications", listOf(ChatSettingItemIds.MUTE_NOTIFICATIONS.toLong())),
    )
}
