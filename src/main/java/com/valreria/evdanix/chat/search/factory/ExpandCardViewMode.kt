/*
 * Normal and expanded search card modes, each in plain, picture and share forms.
 */
package com.valreria.evdanix.chat.search.factory

/** How a search result card is shown in a message: normal or expanded, as pictures or shares. */
enum class ExpandCardViewMode {
    NORMAL,
    EXPAND,
    NORMAL_PIC,
    EXPAND_PIC,
    NORMAL_SHARE,
    EXPAND_SHARE,
}
