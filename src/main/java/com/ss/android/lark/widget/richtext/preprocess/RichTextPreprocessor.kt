/*
 * Builds the plain text of a rich text by walking its elements depth first into one StringBuilder.
 * preprocess picks the top elements the same way RichTextWalker does, and render passes each
 * element to the renderer chosen for its branch. Entering a CODE element switches that branch to
 * the inline-code handler, which holds the callback given to the constructor.
 */
package com.ss.android.lark.widget.richtext.preprocess

import app.richtext2.RichTextRenderer
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.span.InlineCodeInfo
import richtext.inlinecode.InlineCodeTagHandler

/**
 * Turns a rich text into the plain text it shows, before spans are laid on it: inline code
 * (`CODE` elements) is marked with backticks by [InlineCodeTagHandler], and where each inline code
 * landed is told to the [SpanCallback].
 */
class RichTextPreprocessor(callback: SpanCallback) {

    /** Told where each inline code of the text landed. */
    fun interface SpanCallback {
        fun onInlineCode(info: InlineCodeInfo)
    }

    /**
     * Used for every element that is not inside a CODE element.
     */
    private val plainRenderer = RichTextRenderer()
    private val inlineCodeRenderer = InlineCodeTagHandler(callback)

    /** The text of [richText]: its top elements (those no element holds as a child) in order. */
    fun preprocess(richText: RichText): String {
        val dictionary = richText.elements.dictionary
        // A set of every id some element holds, so any key outside it is a top element; the keys
        // keep the dictionary's order.
        val childIds = dictionary.values.flatMap { it.childIds }.toSet()
        val builder = StringBuilder()
        dictionary.keys.filter { it !in childIds }.forEach { render(dictionary, it, plainRenderer, builder) }
        return builder.toString()
    }

    private fun render(
        dictionary: Map<String, RichTextElement>,
        id: String,
        parentRenderer: RichTextRenderer,
        builder: StringBuilder
    ) {
        // An id with no element is skipped together with everything below it.
        val element = dictionary[id] ?: return
        // The choice is handed down to all descendants: everything under a CODE element uses the
        // inline-code handler, even children that are not CODE, and a CODE nested in CODE changes
        // nothing.
        val renderer = if (element.tag == RichTextElement.RichTextTag.CODE) inlineCodeRenderer else parentRenderer
        // A leaf goes to onPlainElement. An element with children goes to onTaggedElement first,
        // so whatever it appends comes before its children's text.
        if (element.childIds.isEmpty()) {
            renderer.onPlainElement(element, builder)
        } else {
            renderer.onTaggedElement(element, builder, element.tag)
            element.childIds.forEach { render(dictionary, it, renderer, builder) }
        }
    }
}
