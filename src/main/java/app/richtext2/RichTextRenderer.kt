package app.richtext2

import com.ss.android.lark.widget.richtext.RichTextElement

/**
 * Renders rich text elements into plain text: an element holding text is a plain element, written as
 * its text; an element with children is a tagged element, told before its children are rendered.
 */
open class RichTextRenderer {

    open fun onPlainElement(element: RichTextElement, builder: StringBuilder) {
        builder.append(textOf(element))
    }

    open fun onTaggedElement(element: RichTextElement, builder: StringBuilder, tag: RichTextElement.RichTextTag?) {
    }

    companion object {
        /** The text an element shows; empty for one that shows none of its own. */
        @JvmStatic
        fun textOf(element: RichTextElement): String = when (val p = element.property) {
            is RichTextElement.TextProperty -> p.content
            is RichTextElement.BoldProperty -> p.content
            is RichTextElement.ItalicProperty -> p.content
            is RichTextElement.UnderlineProperty -> p.content
            is RichTextElement.AnchorProperty -> p.content
            is RichTextElement.AtProperty -> p.content
            else -> ""
        }
    }
}
