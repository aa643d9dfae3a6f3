/*
 * Holds one segment immutably; both fields may be null and go through Java serialization with it.
 * SegmentTextType keeps each kind's number in value, 0 for plain text and 1 for a timestamp,
 * matching ordinal.
 */
package com.bytedance.lark.pb.search.v2;

import java.io.Serializable;

/** One piece of a search result's extra info line: its highlighted text and what the text is. */
public final class ExtraInfoBlockSegment implements Serializable {
    public final SegmentTextType type;
    public final String text_highlighted;

    public ExtraInfoBlockSegment(SegmentTextType type, String text_highlighted) {
        this.type = type;
        this.text_highlighted = text_highlighted;
    }

    /** Plain text, or a time in seconds that the client formats. */
    public enum SegmentTextType {
        PLAIN_TEXT(0),
        TIMESTAMP(1);

        private final int value;

        SegmentTextType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
