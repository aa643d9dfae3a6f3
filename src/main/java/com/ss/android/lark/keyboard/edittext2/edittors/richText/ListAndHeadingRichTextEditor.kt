/*
 * Walks a rich text's element tree depth first from its roots. Text and mention elements are
 * appended to one shared builder with their styles, and each line-level element ends with a
 * newline. Subclasses can hook in before and after each load. Components are cached by the
 * identity of their factory.
 */
package com.ss.android.lark.keyboard.edittext2.edittors.richText

import android.text.SpannableStringBuilder
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement

/**
 * Loads a rich text into the editor's text: texts and mentions inline, with their styles; paragraphs,
 * headings and list items each end their line. Components (such as the mention editor) are made once
 * from their factory and kept.
 */
open class ListAndHeadingRichTextEditor {
    /** The text loaded last. */
    val text = SpannableStringBuilder()
    /**
     * Keyed by the factory object itself, so two different lambdas make two components.
     */
    private val components = HashMap<Any, Any>()

    /** Sets [richText] into the editor, replacing its text. */
    fun setRichText(richText: RichText?) {
        // The hook runs before the text is cleared, so it still sees the previous content.
        onTextSet(richText)
        text.clear()
        if (richText != null) {
            val dictionary = richText.elements.dictionary
            // Roots are the ids that no element lists as a child, and they are visited in the
            // dictionary's iteration order.
            val childIds = dictionary.values.flatMap { it.childIds }.toSet()
            dictionary.keys.filter { it !in childIds }.forEach { visit(dictionary, it) }
        }
        onRichTextLoaded(richText)
    }

    private fun visit(dictionary: Map<String, RichTextElement>, id: String) {
        // An id with no element is skipped along with its subtree.
        val element = dictionary[id] ?: return
        when (val property = element.property) {
            is RichTextElement.AtProperty -> visitAt(property, element.style)
            is RichTextElement.TextProperty -> appendText(element.style, property.content)
            else -> {
                element.childIds.forEach { visit(dictionary, it) }
                // A newline is added only when the text does not already end with one. A list item
                // holding a paragraph "a" gives "a\n", not "a\n\n". A line element with no content
                // still adds an empty line.
                if (element.tag in LINE_TAGS && !text.endsWith("\n")) text.append("\n")
            }
        }
    }

    open fun onTextSet(richText: RichText?) {}

    open fun onRichTextLoaded(richText: RichText?) {}

    /** Appends a mention as its text, "@" and the name. */
    open fun visitAt(atProperty: RichTextElement.AtProperty?, map: Map<String, String>?) {
        if (atProperty == null) return
        // The "@" and the name are styled as one run.
        appendText(map, "@" + atProperty.atContent)
    }

    /** Appends [content] in the style of [map]. */
    protected fun appendText(map: Map<String, String>?, content: String) {
        // The start is taken before appending, so the style covers exactly the new content; empty
        // content gets no style.
        val start = text.length
        text.append(content)
        TextStyleSpanUtils.applyStyle(text, start, text.length, map, null)
    }

    /** The component made by [factory], made on first use. */
    fun getComponent(factory: () -> Any): Any? = components.getOrPut(factory) { factory() }

    private companion object {
        /**
         * These tags end a line; any other container only joins its children's text together.
         */
        val LINE_TAGS = setOf(
            RichTextElement.RichTextTag.PARAGRAPH, RichTextElement.RichTextTag.H1, RichTextElement.RichTextTag.H2,
            RichTextElement.RichTextTag.H3, RichTextElement.RichTextTag.H4, RichTextElement.RichTextTag.H5,
            RichTextElement.RichTextTag.H6, RichTextElement.RichTextTag.LI
        )
    }
}
