package com.norriren.component.card.utils

/** Checks the data handed to a card before it is shown or kept. */
object GlEsSupportChecker {
    /** Data is usable when it has content other than blanks or a "null"/"undefined" word. */
    @JvmStatic
    fun isValid(data: String?): Boolean =
        !data.isNullOrBlank() && data.trim() != "null" && data.trim() != "undefined"

    /** A title is shown only when it is valid data. */
    @JvmStatic
    fun isValidText(text: String?): Boolean = isValid(text)
}
