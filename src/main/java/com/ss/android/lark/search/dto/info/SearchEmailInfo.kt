/*
 * A mail search row. It adds a summary line and explanation tags to the base row, and groups the
 * send time and attachment flag in a nested holder.
 */
package com.ss.android.lark.search.dto.info

import com.bytedance.lark.pb.search.v2.ExplanationTag

/**
 * A mail found by the search: its subject (title), sender (subtitle) and summary (extra title)
 * with their highlight tags, the tags that say why it was found, and when it was sent and
 * whether it carries attachments.
 */
class SearchEmailInfo : SearchBaseInfo() {
    var extraTitle: String? = null
    var extraTitleTagList: List<TagContent>? = null
    /**
     * These are protobuf tags from the search answer, kept as they came.
     */
    var explanationTags: List<ExplanationTag>? = null
    /**
     * This is never null: by default it is a fresh holder with time 0 and no attachment.
     */
    var emailExtraResult: EmailExtraResult = EmailExtraResult()

    /** When the mail was sent (seconds) and whether it carries attachments. */
    class EmailExtraResult(
        var createTimeStamp: Long = 0L,
        var hasAttachment: Boolean = false,
    )
}
