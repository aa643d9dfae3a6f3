/*
 * A namespace object for search enums; SpaceType holds only UNKNOWN.
 */
package com.ss.android.lark.search.constant

/** The search's constant kinds. */
object SearchConstants {
    /** The kind of documents space a search filters on (the server names the others). */
    enum class SpaceType {
        UNKNOWN,
    }
}
