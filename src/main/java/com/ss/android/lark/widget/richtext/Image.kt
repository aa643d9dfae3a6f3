/*
 * A mutable holder for one rich-text image, filled field by field. RichTextHelper.getImages fills
 * key, urls, token and size from an image element and leaves the rest at their defaults.
 */
package com.ss.android.lark.widget.richtext

/** An image of a rich text element: its key, the urls it loads from, size, token and kind. */
class Image {
    var key: String = ""
    var urls: List<String> = emptyList()
    var width: Int = 0
    var height: Int = 0
    var token: String = ""
    var type: Type? = null
    /** The storage unit the image is kept in and the key it is encrypted with (empty when plain). */
    var fsUnit: String = ""
    var crypto: String = ""

    enum class Type(val number: Int) {
        UNKNOWN(0), ORIGIN(1), THUMB(2), MIDDLE(3);

        /**
         * Scans the values linearly, so 2 gives THUMB and 7 gives null.
         */
        companion object {
            /** The kind with that number; null when no kind has it. */
            @JvmStatic
            fun forNumber(number: Int): Type? = values().firstOrNull { it.number == number }
        }
    }
}
