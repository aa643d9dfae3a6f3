/*
 * Pairs a content value's type with its link in final fields; both are stored as given and never
 * change after construction.
 */
package com.ss.android.lark.chat.export.entity.message.content;

/** A value in a system message's content, such as a link. */
public class ContentValue {
    private final ContentValueType contentValueType;
    private final String link;

    public ContentValue(ContentValueType contentValueType, String link) {
        this.contentValueType = contentValueType;
        this.link = link;
    }

    public ContentValueType getContentValueType() {
        return contentValueType;
    }

    public String getLink() {
        return link;
    }
}
