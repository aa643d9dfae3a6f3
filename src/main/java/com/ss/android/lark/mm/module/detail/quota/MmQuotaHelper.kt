/*
 * Remembers the minutes tab the meeting shows so quota checks can read it.
 */
package com.ss.android.lark.mm.module.detail.quota

import com.ss.android.lark.mm.vcapi.MMTabFragmentType

/** The minutes' quota checks, told which minutes tab the meeting shows (the transcript or the summary). */
object MmQuotaHelper {
    /** The tab shown last; null until the meeting switches tabs. */
    @Volatile
    @JvmStatic
    var currentTab: MMTabFragmentType? = null
        private set

    @JvmStatic
    fun onTabChanged(tab: MMTabFragmentType) {
        // The only writer of currentTab; Volatile makes the new tab visible to readers on other
        // threads.
        currentTab = tab
    }
}
