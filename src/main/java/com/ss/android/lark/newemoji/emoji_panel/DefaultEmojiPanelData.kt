/*
 * Holds the panel's groups as given, in order; nothing here sorts, filters or checks them.
 */
package com.ss.android.lark.newemoji.emoji_panel

import com.ss.android.lark.newemoji.larkemoji.ReactionEmoji

/** The emoji panel's default content: its groups of emojis, each with a title and an icon. */
class DefaultEmojiPanelData(val groups: List<EmojiGroupData>) {
    /**
     * True only when there are no groups at all; groups with no emojis still count.
     */
    fun isEmpty(): Boolean = groups.isEmpty()

    /** One group; a [Type.DEFAULT] group with an empty title is the panel's "All". */
    class EmojiGroupData(
        val type: Type,
        val title: String,
        val iconKey: String?,
        val emojis: List<ReactionEmoji?>,
    )

    enum class Type { DEFAULT, UNKNOWN }
}
