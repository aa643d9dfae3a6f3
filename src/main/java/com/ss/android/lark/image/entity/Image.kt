/*
 * Holds a stored image's fields as mutable properties, defaulting to no urls, zero size and no
 * type.
 */
package com.ss.android.lark.image.entity

/** One stored image: its key, the urls it loads from, its size, its upload token and its kind. */
open class Image {
    var key: String = ""
    var urls: List<String> = emptyList()
    var width: Int = 0
    var height: Int = 0
    var token: String = ""
    var type: Type? = null

    enum class Type(val number: Int) {
        /**
         * forNumber maps 2 to THUMB and any unlisted number, e.g. 7, to null.
         */
        UNKNOWN(0), ORIGIN(1), THUMB(2), MIDDLE(3);

        companion object {
            /** The kind with that number; null when no kind has it. */
            @JvmStatic
            fun forNumber(number: Int): Type? = values().firstOrNull { it.number == number }
        }
    }
}
