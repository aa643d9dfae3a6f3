/*
 * Gives visitors shared default bodies as static methods that take the visitor as their first
 * argument. An implementation then writes one delegating line, such as
 * RichTextVisitorDefaults.onCode(this, property), instead of repeating the logic.
 */
package com.ss.android.lark.widget.richtext;

import java.util.Collections;

/**
 * What the optional callbacks of a {@link RichTextVisitor} do for a visitor that keeps them: the
 * lower headings, the tool calls and the element bounds are passed over; what shows as text of its
 * own (a user group mention, code, a markdown piece) is handed to the visitor's {@code onText}.
 */
public final class RichTextVisitorDefaults {
    /**
     * Private so the class is never instantiated; it only groups static methods.
     */
    private RichTextVisitorDefaults() {
    }

    /**
     * Empty bodies: delegating to these drops the element without any output.
     */
    public static void onH4(RichTextVisitor visitor, RichTextElement.H4Property property) {
    }

    public static void onH5(RichTextVisitor visitor, RichTextElement.H5Property property) {
    }

    public static void onH6(RichTextVisitor visitor, RichTextElement.H6Property property) {
    }

    public static void onMyAITool(RichTextVisitor visitor, RichTextElement.MyAIToolProperty property) {
    }

    public static void onElementStart(RichTextVisitor visitor, RichTextElement element) {
    }

    public static void onElementEnd(RichTextVisitor visitor, RichTextElement element) {
    }

    public static void onAtUserGroup(RichTextVisitor visitor, RichTextElement.AtUserGroupProperty property) {
        asText(visitor, property.getAtContent());
    }

    public static void onCode(RichTextVisitor visitor, RichTextElement.CodeProperty property) {
        asText(visitor, property.getContent());
    }

    public static void onCodeBlockV2(RichTextVisitor visitor, RichTextElement.CodeBlockV2Property property) {
        asText(visitor, property.getContent());
    }

    public static void onMarkdown(RichTextVisitor visitor, RichTextElement.MarkdownProperty property) {
        asText(visitor, property.getContent());
    }

    /**
     * Wraps content in a new TextProperty with an empty, immutable style map, so the visitor's
     * onText cannot tell it from a plain text element. Writing to that map throws
     * UnsupportedOperationException.
     */
    private static void asText(RichTextVisitor visitor, String content) {
        RichTextElement.TextProperty text = new RichTextElement.TextProperty();
        text.setContent(content);
        visitor.onText(text, Collections.<String, String>emptyMap());
    }
}
