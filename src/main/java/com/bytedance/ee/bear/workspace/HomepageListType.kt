/*
 * Lists the home page's lists with the int each one is sent as, and fromValue turns an int back
 * into one of them.
 */
package com.bytedance.ee.bear.workspace

/** The lists of the tables' home page a new table may be put in, with the values the page sends. */
enum class HomepageListType(val value: Int) {
    RECENT(0),
    WORK_SPACE(1);

    /**
     * An int that matches no list gives null.
     */
    companion object {
        /** The list type of [value], or null when none has it. */
        @JvmStatic
        fun fromValue(value: Int): HomepageListType? = values().firstOrNull { it.value == value }
    }
}
