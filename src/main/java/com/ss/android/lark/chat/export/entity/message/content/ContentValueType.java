/*
 * Names the kinds of content value; URL is the only one.
 */
package com.ss.android.lark.chat.export.entity.message.content;

/** The kind of a value in a system message's content. */
public enum ContentValueType {
    URL,
}
