/*
 * Holds an explanation tag immutably, and its String and enum fields go through Java serialization
 * with it. TagType keeps each kind's number in value, with 0 for unknown and value matching
 * ordinal.
 */
package com.bytedance.lark.pb.search.v2;

import java.io.Serializable;

/** A tag on a search result that says why it was found: its text and its kind. */
public final class ExplanationTag implements Serializable {
    public final String text;
    public final TagType tag_type;

    public ExplanationTag(String text, TagType tag_type) {
        this.text = text;
        this.tag_type = tag_type;
    }

    /** A tag's kind: a plain one, or one that stands out. */
    public enum TagType {
        UNKNOWN_TAG(0),
        NORMAL_TAG(1),
        HIGHLIGHT_TAG(2);

        private final int value;

        TagType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
