/*
 * A mutable text-cell segment whose type is one of the TYPE constants; by default it is plain text
 * with empty text.
 */
package com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue

/**
 * A segment of a text cell's value: plain text, a link ([link]) or a mention ([token],
 * [mentionType], shown as [text]).
 */
data class SegmentModel(
    var type: String = TYPE_TEXT,
    var text: String = "",
    var link: String? = null,
    var token: String? = null,
    var mentionType: Int = 0
) {
    /** How the segment was entered ("scan" for a scanned code); null when typed. */
    var editType: String? = null

    /**
     * SegmentTransformer compares type against these values; any other type is kept as text
     * without a mention or link.
     */
    companion object {
        const val TYPE_TEXT = "text"
        const val TYPE_URL = "url"
        const val TYPE_MENTION = "mention"
    }
}
