/*
 * Fixed integer ids for chat setting rows, plus a map from each id to its display label.
 */
package com.ss.android.lark.biz.im.api.chat.setting

/** The ids of the rows a chat settings page may list, and the name each row shows. */
object ChatSettingItemIds {
    const val MEMBERS = 1
    const val MUTE_NOTIFICATIONS = 2
    const val PIN_TO_TOP = 3
    const val SEARCH_HISTORY = 4
    const val GROUP_INFO = 5
    const val TRANSFER_OWNERSHIP = 6
    const val LEAVE_GROUP = 7

    /**
     * The keys decide which ids count as known: an id missing here gets no visible row from
     * NamedSettingPieceFactory.
     */
    val names: Map<Int, String> = mapOf(
        MEMBERS to "Members",
        MUTE_NOTIFICATIONS to "Mute notifications",
        PIN_TO_TOP to "Pin to top",
        SEARCH_HISTORY to "Search chat history",
        GROUP_INFO to "Group info",
        TRANSFER_OWNERSHIP to "Transfer ownership",
        LEAVE_GROUP to "Leave group",
    )
}
