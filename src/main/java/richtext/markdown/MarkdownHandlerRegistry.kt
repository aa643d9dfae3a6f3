/*
 * Registers one markdown node handler per node class on a RichTextGenerator, taking every handler
 * from MarkdownToRichTextHandlers. The mapping is fixed except for Link, whose handler depends on
 * the constructor flag. Two registries built with different flags therefore differ only in how
 * links are handled.
 */
package richtext.markdown

import com.ss.android.lark.richtextmd.generate.MarkdownToRichTextHandlers
import com.ss.android.lark.richtextmd.generate.RichTextGenerator
import com.ss.android.lark.richtextmd.generate.RichTextHandlerRegistrar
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
import richtext.markup.UnorderedListNode

/**
 * The class is open, and alternate is fixed at construction, so a given instance registers the
 * same set on every call.
 */
open class MarkdownHandlerRegistry(private val alternate: Boolean) : RichTextHandlerRegistrar {
    /**
     * Seventeen node classes are bound unconditionally, then exactly one handler is bound for
     * Link, so each call registers eighteen classes.
     */
    override fun register(generator: RichTextGenerator) {
        generator.registerHandler(ParagraphNode::class.java, MarkdownToRichTextHandlers.separatorHandler)
        generator.registerHandler(PlainTextNode::class.java, MarkdownToRichTextHandlers.plainTextHandler)
        generator.registerHandler(LineBreakNode::class.java, MarkdownToRichTextHandlers.quoteHandler)
        generator.registerHandler(HeadingNode::class.java, MarkdownToRichTextHandlers.headingHandler)
        generator.registerHandler(HrNode::class.java, MarkdownToRichTextHandlers.hrHandler)
        generator.registerHandler(CodeNode::class.java, MarkdownToRichTextHandlers.codeHandler)
        generator.registerHandler(CodeBlockClickEvent::class.java, MarkdownToRichTextHandlers.codeBlockV2Handler)
        generator.registerHandler(UnorderedListNode::class.java, MarkdownToRichTextHandlers.ulHandler)
        generator.registerHandler(OrderedListNode::class.java, MarkdownToRichTextHandlers.olHandler)
        generator.registerHandler(ContainerBuildNode::class.java, MarkdownToRichTextHandlers.liHandler)
        generator.registerHandler(BreakNode::class.java, MarkdownToRichTextHandlers.breakHandler)
        generator.registerHandler(ReadOnlyKeyValueNode::class.java, MarkdownToRichTextHandlers.textHandler)
        generator.registerHandler(ImageNode::class.java, MarkdownToRichTextHandlers.imageHandler)
        generator.registerHandler(AtUserGroupNode::class.java, MarkdownToRichTextHandlers.atUserGroupHandler)
        generator.registerHandler(KeyValueNode::class.java, MarkdownToRichTextHandlers.atHandler)
        generator.registerHandler(ChildrenNode::class.java, MarkdownToRichTextHandlers.imageGalleryHandler)
        generator.registerHandler(
            RichContentNode::class.java,
            MarkdownToRichTextHandlers.markdownHandler
        )

        // With alternate true, as in MarkdownHandlerFactory.alternateRegistry, links go to
        // anchorDowngradeHandler; with false, as in defaultRegistry, they go to anchorHandler.
        if (alternate) {
            generator.registerHandler(
                Link::class.java,
                MarkdownToRichTextHandlers.anchorDowngradeHandler
            )
        } else {
            generator.registerHandler(Link::class.java, MarkdownToRichTextHandlers.anchorHandler)
        }
    }
}
