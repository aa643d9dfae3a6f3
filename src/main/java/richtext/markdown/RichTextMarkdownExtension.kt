/*
 * Configures a RichTextBuilder by binding rich-text tags to handlers from RichTextTagHandlers, one
 * registration per tag. Registrations go through the imported registerTagHandler extension
 * function rather than a builder member. The companion object is itself an instance, so the class
 * name can be passed wherever a configurer is needed, as RichTextExtensionHolder does.
 */
package richtext.markdown

import app.richtext.handler.RichTextBuilder
import com.ss.android.lark.richtextmd.parse.ext.RichTextMdConfigurer
import com.ss.android.lark.richtextmd.parse.ext.registerTagHandler
import com.ss.android.lark.richtextmd.parse.impl.RichTextTagHandlers
import com.ss.android.lark.widget.richtext.RichTextElement

/**
 * Open, so a subclass can override configure; the companion depends on this to extend the class.
 */
open class RichTextMarkdownExtension : RichTextMdConfigurer {

    /**
     * Binds twenty-three tags, from paragraph and text through headings H1 to H6, code, lists,
     * quotes, mentions, tables, media and markdown. No binding depends on input, so every call
     * registers the same set.
     */
    override fun configure(builder: RichTextBuilder) {
        builder.registerTagHandler(RichTextElement.RichTextTag.PARAGRAPH, RichTextTagHandlers.paragraphHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.TEXT, RichTextTagHandlers.textHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.ANCHOR, RichTextTagHandlers.anchorHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.IMG, RichTextTagHandlers.imageHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.H1, RichTextTagHandlers.h1Handler)
        builder.registerTagHandler(RichTextElement.RichTextTag.H2, RichTextTagHandlers.h2Handler)
        builder.registerTagHandler(RichTextElement.RichTextTag.H3, RichTextTagHandlers.h3Handler)
        builder.registerTagHandler(RichTextElement.RichTextTag.H4, RichTextTagHandlers.h4Handler)
        builder.registerTagHandler(RichTextElement.RichTextTag.H5, RichTextTagHandlers.h5Handler)
        builder.registerTagHandler(RichTextElement.RichTextTag.H6, RichTextTagHandlers.h6Handler)
        builder.registerTagHandler(RichTextElement.RichTextTag.HR, RichTextTagHandlers.hrHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.CODE, RichTextTagHandlers.codeHandler)
        builder.registerTagHandler(
            RichTextElement.RichTextTag.CODE_BLOCK_V2,
            RichTextTagHandlers.codeBlockHandler
        )
        builder.registerTagHandler(RichTextElement.RichTextTag.UL, RichTextTagHandlers.bulletListHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.OL, RichTextTagHandlers.orderedListHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.LI, RichTextTagHandlers.listItemHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.QUOTE, RichTextTagHandlers.blockQuoteHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.EMOTION, RichTextTagHandlers.emojiHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.AT, RichTextTagHandlers.atHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.AT_USER_GROUP, RichTextTagHandlers.atUserGroupHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.TABLE, RichTextTagHandlers.tableHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.MEDIA, RichTextTagHandlers.mediaTagHandler)
        builder.registerTagHandler(RichTextElement.RichTextTag.MARKDOWN, RichTextTagHandlers.markdownHandler)

    }

    /**
     * A shared default instance with the base configure behaviour, so
     * RichTextMarkdownExtension.configure(builder) can be called directly on the class name.
     */
    companion object : RichTextMarkdownExtension()
}
