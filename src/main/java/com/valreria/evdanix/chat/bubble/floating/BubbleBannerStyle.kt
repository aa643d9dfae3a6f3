/*
 * Maps a layout value to a banner style and falls back to DEFAULT when nothing matches.
 */
package com.valreria.evdanix.chat.bubble.floating

/** The banner's look, by the layout value a reach carries; unknown or missing values are DEFAULT. */
enum class BubbleBannerStyle(val value: Int) {
    DEFAULT(0);

    companion object {
        /**
         * A null value matches no entry, so it also yields DEFAULT.
         */
        fun fromValue(value: Int?): BubbleBannerStyle = values().firstOrNull { it.value == value } ?: DEFAULT
    }
}
