/*
 * Exposes whether message selection for sharing is active and names each kind of selection change.
 */
package com.valreria.evdanix.chat.component.share

/** Picking messages in the chat to share them. */
interface IChatMessageShareAbility {
    fun isInSelectMode(): Boolean

    /** What a change of the selection did. */
    enum class ActionType {
        ENTER_SELECT_MODE,
        EXIT_SELECT_MODE,
        SELECT,
        UNSELECT,
    }
}
