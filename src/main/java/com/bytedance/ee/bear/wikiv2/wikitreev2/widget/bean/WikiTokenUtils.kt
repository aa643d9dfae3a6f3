/*
 * Reads joined token strings: "a,b,c" gives "a", and "abc" with no comma gives "abc" whole.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean

/**
 * Token lists joined by commas, as the tree's permission codes and child lists are stored.
 */
object WikiTokenUtils {
    const val SEPARATOR = ","

    /** The first token of a joined list; "" for a null or empty one. */
    @JvmStatic
    fun firstSegment(joined: String?): String = joined?.substringBefore(SEPARATOR) ?: ""
}
