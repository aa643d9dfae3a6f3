/*
 * An immutable pair of a tag and its text. A result's text is split into a list of these pairs.
 */
package com.ss.android.lark.search.dto.info

/**
 * One tagged segment of a search result's text: its tag ("h" for a highlighted match) and the
 * text it covers.
 */
class TagContent(val tag: String, val content: Content) {
    /** The text a tag covers. */
    class Content(val content: String)

    companion object {
        /**
         * Compare a segment's tag with this value to find highlighted matches.
         */
        const val TAG_HIGHLIGHT = "h"
    }
}
