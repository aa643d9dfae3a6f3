/*
 * Assembles small documents by hand from RichTextElementCreator elements, filling only the element
 * dictionary.
 */
package com.ss.android.lark.widget.richtext

/** Makes rich text documents. */
object RichTextFactory {
    /** A document of one paragraph holding [text] as a single text element. */
    @JvmStatic
    fun fromPlainText(text: String): RichText {
        val richText = RichText()
        val textElement = RichTextElementCreator.createElement(RichTextElement.TextProperty().apply { content = text })
        val paragraph = RichTextElementCreator.createParagraphElement(false)
        // Links the paragraph to the text by its fixed key. The id lists of RichText stay empty,
        // so readers that go by imageIds or atIds find nothing here.
        paragraph.childIds = listOf(TEXT_ID)
        richText.elements.dictionary[PARAGRAPH_ID] = paragraph
        richText.elements.dictionary[TEXT_ID] = textElement
        return richText
    }

    private const val PARAGRAPH_ID = "0"
    private const val TEXT_ID = "1"
}
