/*
 * A mutable holder for a link attachment. Whether the link was opened is kept twice: once in a
 * public flag for the UI, and once in a private flag for the click report.
 */
package com.ss.android.lark.search.dto.info

/**
 * A link sent in a found message: its title and summary with their highlight tags, the link's
 * details, and whether the user opened it (also kept for the click report).
 */
class MessageAttachment(
    var title: String? = null,
    var summary: String? = null,
) {
    var titleTagList: List<TagContent>? = null
    var summaryTagList: List<TagContent>? = null
    var searchLinkInfo: SearchLinkInfo? = null
    var linkClicked: Boolean = false
    /**
     * This is changed only through setLinkClickedForReport. It is independent of linkClicked, so
     * setting one never changes the other.
     */
    private var clickedForReport = false

    fun setLinkClickedForReport(clicked: Boolean) {
        clickedForReport = clicked
    }

    fun isLinkClickedForReport(): Boolean = clickedForReport
}
