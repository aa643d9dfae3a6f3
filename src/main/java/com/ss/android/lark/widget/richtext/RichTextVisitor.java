/*
 * Declares one callback per property kind, plus hooks around the walk and around each element, so
 * a visitor can read or render a document without switching on types itself. Having no default
 * methods, every concrete visitor implements all callbacks. For the lower headings, tool calls,
 * element bounds, user-group mentions, code and markdown, it may delegate to
 * RichTextVisitorDefaults.
 */
package com.ss.android.lark.widget.richtext;

import java.util.Map;

/**
 * Told of each element of a rich text as {@link RichTextWalker} walks it, by the kind of its
 * property; {@link RichTextVisitorDefaults} holds what the optional callbacks do when a visitor
 * keeps them as they are.
 */
public interface RichTextVisitor {
    void onStart(RichText richText);

    void onFinish(RichText richText);

    /**
     * RichTextUtils.toPlainText uses this hook to decide on a line break before the element's
     * content.
     */
    void onElementStart(RichTextElement element);

    void onElementEnd(RichTextElement element);

    /** An element without a property. */
    void onEmptyElement();

    void onParagraph(RichTextElement.ParagraphProperty property);

    void onFigure(RichTextElement.FigureProperty property);

    /**
     * Only text, anchors and user mentions get the style map. RichTextVisitorDefaults passes an
     * empty map when it routes other content here.
     */
    void onText(RichTextElement.TextProperty property, Map<String, String> elementStyles);

    void onBold(RichTextElement.BoldProperty property);

    void onItalic(RichTextElement.ItalicProperty property);

    void onUnderline(RichTextElement.UnderlineProperty property);

    void onH1(RichTextElement.H1Property property);

    void onH2(RichTextElement.H2Property property);

    void onH3(RichTextElement.H3Property property);

    void onH4(RichTextElement.H4Property property);

    void onH5(RichTextElement.H5Property property);

    void onH6(RichTextElement.H6Property property);

    void onAnchor(RichTextElement.AnchorProperty property, Map<String, String> elementStyles);

    void onAt(RichTextElement.AtProperty property, Map<String, String> elementStyles);

    void onAtUserGroup(RichTextElement.AtUserGroupProperty property);

    void onMention(RichTextElement.MentionProperty property);

    void onEmotion(RichTextElement.EmotionProperty property);

    void onImage(RichTextElement.ImageProperty property);

    void onMedia(RichTextElement.MediaProperty property);

    void onDocs(RichTextElement.DocsProperty property);

    void onMyAITool(RichTextElement.MyAIToolProperty property);

    void onCode(RichTextElement.CodeProperty property);

    /**
     * CodeBlockProperty and CodeBlockV2Property come through different callbacks, and only the V2
     * one has a default in RichTextVisitorDefaults.
     */
    void onCodeBlock(RichTextElement.CodeBlockProperty property);

    void onCodeBlockV2(RichTextElement.CodeBlockV2Property property);

    void onListItem(RichTextElement.LIProperty property);

    void onMarkdown(RichTextElement.MarkdownProperty property);

    void onButton(RichTextElement.ButtonProperty property);

    void onSelect(RichTextElement.SelectProperty property);

    void onProgressSelectOption(RichTextElement.ProgressSelectOptionProperty property);
}
