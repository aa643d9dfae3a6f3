/*
 * Each handler turns one kind of parsed markdown node into rich text elements by calling back into
 * RichTextGenerator. Container nodes first have the generator make their children, then add their
 * own element holding the child ids, so children always get lower ids than their parent. Leaf
 * nodes copy their text, code or keys into a property. Lists go through listElement, which raises
 * the generator's list depth while the items are made and then hands each item the list's
 * property. The handlers are only values here; a registrar pairs them with node classes.
 */
package com.ss.android.lark.richtextmd.generate

import com.ss.android.lark.widget.richtext.RichTextElement
import quaretra.AtUserGroupNode
import quaretra.ChildrenNode
import quaretra.KeyValueNode
import quaretra.ReadOnlyKeyValueNode
import quaretra.RichContentNode
import richtext.markup.BreakNode
import richtext.markup.CodeBlockClickEvent
import richtext.markup.CodeNode
import richtext.markup.ContainerBuildNode
import richtext.markup.HeadingNode
import richtext.markup.HrNode
import richtext.markup.ImageNode
import richtext.markup.LineBreakNode
import richtext.markup.Link
import richtext.markup.OrderedListNode
import richtext.markup.ParagraphNode
import richtext.markup.PlainTextNode
import richtext.markup.QuareTra
import richtext.markup.UnorderedListNode

/** The handlers that make rich text elements of markdown nodes. */
object MarkdownToRichTextHandlers {

    val separatorHandler = MarkdownNodeHandler<ParagraphNode> { node, generator ->
        generator.addElement(RichTextElement.ParagraphProperty(), generator.generateChildren(node.children))
    }

    val plainTextHandler = MarkdownNodeHandler<PlainTextNode> { node, generator ->
        generator.addElement(RichTextElement.TextProperty().apply { content = node.text })
    }

    val quoteHandler = MarkdownNodeHandler<LineBreakNode> { node, generator ->
        generator.addElement(RichTextElement.QuoteProperty(), generator.generateChildren(node.children))
    }

    /** Levels past the ends are held to 1 and 6. */
    val headingHandler = MarkdownNodeHandler<HeadingNode> { node, generator ->
        val property = when (node.level.coerceIn(1, 6)) {
            // Example: a level of 0 or less becomes H1, and 7 or more falls to the else branch as
            // H6.
            1 -> RichTextElement.H1Property()
            2 -> RichTextElement.H2Property()
            3 -> RichTextElement.H3Property()
            4 -> RichTextElement.H4Property()
            5 -> RichTextElement.H5Property()
            else -> RichTextElement.H6Property()
        }
        generator.addElement(property, generator.generateChildren(node.children))
    }

    val hrHandler = MarkdownNodeHandler<HrNode> { _, generator ->
        generator.addElement(RichTextElement.HRProperty())
    }

    val codeHandler = MarkdownNodeHandler<CodeNode> { node, generator ->
        generator.addElement(RichTextElement.CodeProperty().apply { content = node.code })
    }

    val codeBlockV2Handler = MarkdownNodeHandler<CodeBlockClickEvent> { node, generator ->
        generator.addElement(RichTextElement.CodeBlockV2Property().apply {
            language = node.language
            content = node.code
        })
    }

    /**
     * Every bullet list gets the DISC type, whatever marker the markdown used.
     */
    val ulHandler = MarkdownNodeHandler<UnorderedListNode> { node, generator ->
        val property = RichTextElement.ULProperty().apply { type = RichTextElement.ULProperty.Type.DISC }
        listElement(generator, property, node.items)
    }

    /**
     * The start number is kept, so a list that begins at 3 in the markdown still begins at 3.
     */
    val olHandler = MarkdownNodeHandler<OrderedListNode> { node, generator ->
        listElement(generator, RichTextElement.OLProperty().apply { start = node.start }, node.items)
    }

    /** Its floor is how deep its list sits, 0 for an item of a top list. */
    val liHandler = MarkdownNodeHandler<ContainerBuildNode> { node, generator ->
        val property = RichTextElement.LIProperty().apply { floor = maxOf(generator.listDepth - 1, 0) }
        // The depth is read before the children are made. An item in a nested list (depth 2) gets
        // floor 1, while a list inside this item raises the depth only for its own items. An item
        // made outside any list reads depth 0 and still gets floor 0.
        generator.addElement(property, generator.generateChildren(node.children))
    }

    /**
     * A hard break becomes a text element holding one newline, not an element of its own kind.
     */
    val breakHandler = MarkdownNodeHandler<BreakNode> { _, generator ->
        generator.addElement(RichTextElement.TextProperty().apply { content = "\n" })
    }

    /** A text told by its i18n key, with the text to show. */
    val textHandler = MarkdownNodeHandler<ReadOnlyKeyValueNode> { node, generator ->
        generator.addElement(RichTextElement.TextProperty().apply {
            i18nKey = node.key
            content = node.value
        })
    }

    /** An image loads from its url, or else by its image key. */
    val imageHandler = MarkdownNodeHandler<ImageNode> { node, generator ->
        generator.addElement(RichTextElement.ImageProperty().apply {
            if (node.src.startsWith("http://") || node.src.startsWith("https://")) {
                urls = listOf(node.src)
            } else {
                originKey = node.src
                token = node.src
            }
        })
    }

    /**
     * The group name gets an @ in front; RichTextTagHandlers writes atContent back unchanged.
     */
    val atUserGroupHandler = MarkdownNodeHandler<AtUserGroupNode> { node, generator ->
        generator.addElement(RichTextElement.AtUserGroupProperty().apply { atContent = "@" + node.groupName })
    }

    /** A user mention: the user's id, and the name shown. */
    val atHandler = MarkdownNodeHandler<KeyValueNode> { node, generator ->
        generator.addElement(RichTextElement.AtProperty().apply {
            userId = node.key
            content = node.value
        })
    }

    val imageGalleryHandler = MarkdownNodeHandler<ChildrenNode> { node, generator ->
        generator.addElement(RichTextElement.ImageGalleryProperty(), generator.generateChildren(node.children))
    }

    val markdownHandler = MarkdownNodeHandler<RichContentNode> { node, generator ->
        generator.addElement(RichTextElement.MarkdownProperty().apply { content = node.text })
    }

    /** A link that opens its address, showing its text (the address when it has none). */
    val anchorHandler = MarkdownNodeHandler<Link> { node, generator ->
        generator.addElement(RichTextElement.AnchorProperty().apply {
            href = node.href
            content = plainText(node.children).ifEmpty { node.href }
        })
    }

    /** Where links may not open: the link shows as plain text. */
    val anchorDowngradeHandler = MarkdownNodeHandler<Link> { node, generator ->
        generator.addElement(RichTextElement.TextProperty().apply {
            // Same text rule as anchorHandler, but when the link has text the address is not kept
            // anywhere.
            content = plainText(node.children).ifEmpty { node.href }
        })
    }

    private fun listElement(
        generator: RichTextGenerator,
        property: RichTextElement.RichTextProperty,
        items: List<QuareTra>
    ): String {
        // Items are made inside inList, so liHandler sees the depth one higher than outside; the
        // depth drops again even if a handler throws.
        val itemIds = generator.inList { generator.generateChildren(items) }
        // The list element does not exist yet, so each LI item gets the list's property object
        // itself rather than an id. Children that are not LI stay in the list but are left
        // untouched, as is an item without elementExtra or floorInfo.
        for (itemId in itemIds) {
            generator.element(itemId)?.takeIf { it.tag == RichTextElement.RichTextTag.LI }
                ?.elementExtra?.floorInfo?.floorProperty = property
        }
        // The list is added last, so its id is higher than every item's.
        return generator.addElement(property, itemIds)
    }

    /** The text that inline nodes show. */
    private fun plainText(nodes: List<QuareTra>): String = nodes.joinToString("") {
        // Only plain text, code and nested links give text; any other node kind, such as an image,
        // adds an empty string.
        when (it) {
            is PlainTextNode -> it.text
            is CodeNode -> it.code
            is Link -> plainText(it.children)
            else -> ""
        }
    }
}
