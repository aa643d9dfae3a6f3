/*
 * The reverse of MarkdownToRichTextHandlers: each handler writes one rich text element as markdown
 * into out, asking the builder for child text, child elements and list state. Block elements end
 * with a blank line (BLOCK_END); inline ones add nothing after their text. writeList sets the
 * builder's item marker before each item and raises its list depth, and listItemHandler reads both
 * back to indent and prefix the item's line. If the property has the wrong type, the anchor,
 * image, code block, mention and media handlers return without writing.
 */
package com.ss.android.lark.richtextmd.parse.impl

import app.richtext.handler.RichTextBuilder
import app.richtext.handler.RichTextTagHandler
import com.ss.android.lark.widget.richtext.RichTextElement

/** The handlers that write rich text elements as markdown. */
object RichTextTagHandlers {

    val paragraphHandler = RichTextTagHandler { element, builder, out ->
        out.append(builder.childText(element)).append(BLOCK_END)
    }

    /** Text, with its style's bold, italic, underline and strike through as markdown marks. */
    val textHandler = RichTextTagHandler { element, _, out ->
        var text = (element.property as? RichTextElement.TextProperty)?.content.orEmpty()
        // Empty text gets no marks, so no lone ** or ~~~~ is written.
        if (text.isNotEmpty()) {
            // textDecoration is matched by substring, so a value holding both lineThrough and
            // underline gets both marks.
            val decoration = element.style["textDecoration"].orEmpty()
            // The marks nest innermost first: strike, underline, italic, bold. Bold italic struck
            // "a" becomes ***~~a~~***.
            if ("lineThrough" in decoration) text = "~~$text~~"
            if ("underline" in decoration) text = "__${text}__"
            if (element.style["fontStyle"] == "italic") text = "*$text*"
            if (element.style["fontWeight"] == "bold") text = "**$text**"
        }
        out.append(text)
    }

    val anchorHandler = RichTextTagHandler { element, _, out ->
        val anchor = element.property as? RichTextElement.AnchorProperty ?: return@RichTextTagHandler
        out.append('[').append(anchor.content.ifEmpty { anchor.href }).append("](").append(anchor.href).append(')')
    }

    /** An image by its url, or else by its image key. */
    val imageHandler = RichTextTagHandler { element, _, out ->
        val image = element.property as? RichTextElement.ImageProperty ?: return@RichTextTagHandler
        // The first url wins. With no urls the image key goes between the parentheses, the same
        // form MarkdownToRichTextHandlers reads back as a key.
        out.append("![](").append(image.urls.firstOrNull() ?: image.originKey).append(')')
    }

    val h1Handler = heading(1)
    val h2Handler = heading(2)
    val h3Handler = heading(3)
    val h4Handler = heading(4)
    val h5Handler = heading(5)
    val h6Handler = heading(6)

    val hrHandler = RichTextTagHandler { _, _, out -> out.append("---").append(BLOCK_END) }

    /** Its code is its content, or else the text of its children. */
    val codeHandler = RichTextTagHandler { element, builder, out ->
        val code = (element.property as? RichTextElement.CodeProperty)?.content.orEmpty()
        out.append('`').append(code.ifEmpty { builder.childText(element) }).append('`')
    }

    val codeBlockHandler = RichTextTagHandler { element, _, out ->
        val code = element.property as? RichTextElement.CodeBlockV2Property ?: return@RichTextTagHandler
        // Trailing newlines are trimmed, so the closing fence sits on the line right after the
        // last code line; an empty language gives a bare opening fence.
        out.append("```").append(code.language).append('\n').append(code.content.trimEnd('\n'))
            .append("\n```").append(BLOCK_END)
    }

    val bulletListHandler = RichTextTagHandler { element, builder, out ->
        writeList(element, builder, out) { "- " }
    }

    /** Numbered from the list's start. */
    val orderedListHandler = RichTextTagHandler { element, builder, out ->
        val start = (element.property as? RichTextElement.OLProperty)?.start ?: 1
        // Example: start 3 numbers the items 3., 4., 5.; a property of any other type starts at 1.
        writeList(element, builder, out) { index -> "${start + index}. " }
    }

    /** One line for the item's own text, indented by its depth; its nested lists follow. */
    val listItemHandler = RichTextTagHandler { element, builder, out ->
        out.append("  ".repeat(maxOf(builder.listDepth - 1, 0))).append(builder.itemMarker)
        val nested = StringBuilder()
        for (id in element.childIds) {
            val tag = builder.child(id)?.tag
            // Nested lists go to a separate buffer so they follow this item's newline instead of
            // landing inside its line; all other children are written straight onto the line.
            if (tag == RichTextElement.RichTextTag.UL || tag == RichTextElement.RichTextTag.OL) {
                builder.appendElement(id, nested)
            } else {
                builder.appendElement(id, out)
            }
        }
        out.append('\n').append(nested)
    }

    /** Each line of what it holds after `> `. */
    val blockQuoteHandler = RichTextTagHandler { element, builder, out ->
        builder.childText(element).lines().forEach { out.append("> ").append(it).append('\n') }
        out.append('\n')
    }

    /** An emoji by its key in brackets, as `[smile]`. */
    val emojiHandler = RichTextTagHandler { element, _, out ->
        out.append('[').append((element.property as? RichTextElement.EmotionProperty)?.key.orEmpty()).append(']')
    }

    val atHandler = RichTextTagHandler { element, _, out ->
        val at = element.property as? RichTextElement.AtProperty ?: return@RichTextTagHandler
        // A leading @ is dropped before one is added, so content "@Ann" and "Ann" both give @Ann.
        out.append('@').append(at.content.removePrefix("@"))
    }

    val atUserGroupHandler = RichTextTagHandler { element, _, out ->
        out.append((element.property as? RichTextElement.AtUserGroupProperty)?.atContent.orEmpty())
    }

    /** Its children are the rows and theirs the cells; a rule line follows the header row. */
    val tableHandler = RichTextTagHandler { element, builder, out ->
        element.childIds.forEachIndexed { index, rowId ->
            val cells = builder.child(rowId)?.childIds.orEmpty()
            out.append('|')
            cells.forEach { cellId ->
                val cell = builder.child(cellId)
                // Each cell is written by its own handler into a scratch buffer, then trailing
                // newlines are trimmed, so a paragraph cell's blank-line ending does not break the
                // row. A missing cell gives an empty column.
                val text = if (cell == null) "" else StringBuilder().also { builder.appendElement(cellId, it) }
                    .toString().trimEnd('\n')
                out.append(' ').append(text).append(" |")
            }
            out.append('\n')
            // The rule row takes its column count from the first row: a header of 3 cells gives |
            // --- | --- | --- |.
            if (index == 0) out.append('|').append(" --- |".repeat(cells.size)).append('\n')
        }
        out.append('\n')
    }

    /** A video by its name, linking to it when it has an address. */
    val mediaTagHandler = RichTextTagHandler { element, _, out ->
        val media = element.property as? RichTextElement.MediaProperty ?: return@RichTextTagHandler
        if (media.url.isEmpty()) out.append(media.name) else out.append('[').append(media.name).append("](").append(media.url).append(')')
        out.append(BLOCK_END)
    }

    /** Markdown carried in the rich text, written as it is. */
    val markdownHandler = RichTextTagHandler { element, _, out ->
        out.append((element.property as? RichTextElement.MarkdownProperty)?.content.orEmpty()).append(BLOCK_END)
    }

    private const val BLOCK_END = "\n\n"

    private fun heading(level: Int) = RichTextTagHandler { element, builder, out ->
        out.append("#".repeat(level)).append(' ').append(builder.childText(element)).append(BLOCK_END)
    }

    /** A top list ends its block; a nested one only its lines. */
    private fun writeList(element: RichTextElement, builder: RichTextBuilder, out: StringBuilder, marker: (Int) -> String) {
        builder.inList {
            // The marker is set right before each item because the item handler reads it. A list
            // nested in the item overwrites it, but only after the item's own marker is already
            // written.
            element.childIds.forEachIndexed { index, id ->
                builder.itemMarker = marker(index)
                builder.appendElement(id, out)
            }
        }
        // After inList returns, depth 0 means this was a top list, which gets the newline that
        // closes its block.
        if (builder.listDepth == 0) out.append('\n')
    }
}
