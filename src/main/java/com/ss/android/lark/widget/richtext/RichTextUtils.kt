/*
 * Turns rich text into plain text by walking it with a visitor that appends each element's
 * readable text to one StringBuilder. It also offers the two helpers that visitor uses: atText for
 * mentions and startsLine for line breaks.
 */
package com.ss.android.lark.widget.richtext

import richtext.render.RichTextVisitorAdapter

/** Reads rich text as plain text. */
object RichTextUtils {

    /**
     * The text a reader sees, without styles: texts, links (their text, else their address),
     * mentions ("@name"), emoji as "[key]", code and documents' titles; each paragraph, heading,
     * list item or quote starts a new line. Empty for no rich text.
     */
    @JvmStatic
    fun toPlainText(richText: RichText?): String {
        richText ?: return ""
        val text = StringBuilder()
        RichTextWalker.walk(richText, object : RichTextVisitorAdapter() {
            override fun onStart(richText: RichText) {}
            override fun onFinish(richText: RichText) {}
            // startsLine counts paragraphs, list items, quotes, headings and code blocks. Lists,
            // divs and figures add no break of their own.
            override fun onElementStart(element: RichTextElement) {
                // Adds a break only between pieces of content, never at the very start and never
                // right after an existing newline. Paragraph a then paragraph b gives a, a
                // newline, then b, and a list item nested in a paragraph leaves no blank line.
                if (startsLine(element) && text.isNotEmpty() && text.last() != '\n') text.append('\n')
            }
            override fun onText(property: RichTextElement.TextProperty, elementStyles: Map<String, String>) { text.append(property.content) }
            override fun onBold(property: RichTextElement.BoldProperty) { text.append(property.content) }
            override fun onItalic(property: RichTextElement.ItalicProperty) { text.append(property.content) }
            override fun onUnderline(property: RichTextElement.UnderlineProperty) { text.append(property.content) }
            override fun onAnchor(property: RichTextElement.AnchorProperty, map: Map<String, String>) {
                // ifEmpty takes href only when content is exactly empty, so blank text is kept as
                // it is.
                text.append(property.content.ifEmpty { property.href })
            }
            // Uses atText, so content Ann gives @Ann, @Ann stays @Ann, and empty content gives a
            // lone @.
            override fun onAt(property: RichTextElement.AtProperty, map: Map<String, String>) { text.append(atText(property.content)) }
            override fun onMention(property: RichTextElement.MentionProperty) { text.append(property.content) }
            override fun onEmotion(property: RichTextElement.EmotionProperty) { text.append('[').append(property.key).append(']') }
            override fun onCodeBlock(property: RichTextElement.CodeBlockProperty) { text.append(property.content) }
            // A document card shows its title, or its url when the title is empty.
            override fun onDocs(property: RichTextElement.DocsProperty) { text.append(property.title.ifEmpty { property.url }) }
            // Media, selects and progress options add no text, while a button adds its content.
            override fun onMedia(property: RichTextElement.MediaProperty) {}
            override fun onButton(property: RichTextElement.ButtonProperty) { text.append(property.content) }
            override fun onSelect(property: RichTextElement.SelectProperty) {}
            override fun onProgressSelectOption(property: RichTextElement.ProgressSelectOptionProperty) {}
        })
        return text.toString()
    }

    /** A mention as shown: its name behind one "@". */
    @JvmStatic
    fun atText(content: String): String = if (content.startsWith("@")) content else "@$content"

    /** Elements that begin a line of their own. */
    @JvmStatic
    fun startsLine(element: RichTextElement): Boolean = when (element.property) {
        is RichTextElement.ParagraphProperty, is RichTextElement.LIProperty, is RichTextElement.QuoteProperty,
        is RichTextElement.H1Property, is RichTextElement.H2Property, is RichTextElement.H3Property,
        is RichTextElement.H4Property, is RichTextElement.H5Property, is RichTextElement.H6Property,
        is RichTextElement.CodeBlockV2Property, is RichTextElement.CodeBlockProperty -> true
        else -> false
    }
}
