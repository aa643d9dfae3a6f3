/*
 * Lets other modules expand or collapse the minutes' summary.
 */
package com.ss.android.vc.meeting.module.root

/** The minutes tab's summary. */
interface MMSummaryControl {
    fun setSummaryExpanded(expanded: Boolean)
}
