/*
 * An immutable holder of one RichText. To change it, callers take newBuilder, set a new rich text
 * and build a fresh RichContent, which leaves the original untouched.
 */
package com.bytedance.lark.pb.basic.v1;

import java.io.Serializable;

/** A rich content as the server sends it (a task's rich text field): its rich text. Copied and changed through its {@link Builder}. */
public final class RichContent implements Serializable {
    public final RichText rich_text;

    public RichContent(RichText rich_text) {
        this.rich_text = rich_text;
    }

    /** A builder holding this content's fields. */
    public Builder newBuilder() {
        // This copies the reference, not the RichText, so the new content shares the same rich
        // text object.
        return new Builder().richText(rich_text);
    }

    public static final class Builder {
        private RichText richText;

        public Builder richText(RichText richText) {
            this.richText = richText;
            return this;
        }

        public RichContent build() {
            return new RichContent(richText);
        }
    }
}
