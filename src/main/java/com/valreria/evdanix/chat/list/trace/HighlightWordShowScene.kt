/*
 * The two places a highlight show event can come from.
 */
package com.valreria.evdanix.chat.list.trace

/** Where a highlighted word (a link, a term) of an answer was shown. */
enum class HighlightWordShowScene {
    LINK_LONG_URL,
    HIGHLIGHT_WORD,
}
