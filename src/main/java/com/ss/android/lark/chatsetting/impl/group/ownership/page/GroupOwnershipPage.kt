/*
 * One section that lists transfer ownership before members; the header and footer stay null.
 */
package com.ss.android.lark.chatsetting.impl.group.ownership.page

import com.ss.android.lark.biz.im.api.chat.setting.ChatSettingItemIds
import com.ss.android.lark.chatsetting.impl.common_view.page.ChatSettingPage

/** The group owner's page: handing the group to another member. */
class GroupOwnershipPage : ChatSettingPage() {
    /**
     * The ids are widened with toLong because ChatSettingItem holds Long ids.
     */
    override val chatSettingItems: List<ChatSettingItem> = listOf(
        ChatSettingItem("Ownership", listOf(ChatSettingItemIds.TRANSFER_OWNERSHIP.toLong(), ChatSettingItemIds.MEMBERS.toLong())),
    )
}
