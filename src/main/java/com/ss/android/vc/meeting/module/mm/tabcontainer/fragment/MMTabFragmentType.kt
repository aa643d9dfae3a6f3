/*
 * Ties each minutes tab to a fixed pager index and maps an index back to its tab.
 */
package com.ss.android.vc.meeting.module.mm.tabcontainer.fragment

/** The pages of the meeting's minutes tabs, each at its pager position ([value]). */
enum class MMTabFragmentType(val value: Int) {
    SUBTITLE(0),
    SUMMARY(1);

    /**
     * fromValue(1) gives SUMMARY, while fromValue(2) gives null.
     */
    companion object {
        /** The tab at that pager position; null for a position no tab has. */
        @JvmStatic
        fun fromValue(value: Int): MMTabFragmentType? = values().firstOrNull { it.value == value }
    }
}
