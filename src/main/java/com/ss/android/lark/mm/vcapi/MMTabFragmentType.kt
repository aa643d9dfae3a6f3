/*
 * Lists the two minutes tabs a meeting can show: subtitles and summary.
 */
package com.ss.android.lark.mm.vcapi

/** The minutes tab the meeting shows, as the minutes module names it. */
enum class MMTabFragmentType {
    SUBTITLE,
    SUMMARY
}
