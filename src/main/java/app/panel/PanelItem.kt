/*
 * Models the reaction panel's rows as a sealed set of four kinds. Each kind fixes its int type in
 * its constructor, so an adapter can map an item to a view type. Because the class is sealed, a
 * when over PanelItem can cover all four kinds.
 */
package app.panel

import com.ss.android.lark.newemoji.larkemoji.ReactionEmoji

/**
 * One row item of the reaction panel, with the view [type] its adapter shows it with: a group's
 * title, one emoji, the area of recently used emojis, or empty space at the end.
 */
sealed class PanelItem(val type: Int) {
    /** A group's title, with the key of its icon (null or empty for none). */
    class TitleItem(val title: String?, val iconKey: String?) : PanelItem(TYPE_TITLE)

    /** An emoji; [isGroupMember] is false for one shown among the recently used. */
    class EmojiItem(val data: ReactionEmoji, val isGroupMember: Boolean) : PanelItem(TYPE_EMOJI)

    /** The recently used emojis, shown together. */
    class CustomArea(val items: List<EmojiItem>) : PanelItem(TYPE_CUSTOM_AREA)

    /** Empty space of [height] pixels. */
    class CustomSpace(val height: Int) : PanelItem(TYPE_CUSTOM_SPACE)

    /**
     * These are distinct values 0 to 3, one per subclass, and a new kind of item needs its own
     * value here.
     */
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_EMOJI = 1
        const val TYPE_CUSTOM_AREA = 2
        const val TYPE_CUSTOM_SPACE = 3
    }
}
