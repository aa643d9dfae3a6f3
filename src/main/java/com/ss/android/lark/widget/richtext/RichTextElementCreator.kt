/*
 * Builds elements whose tag always matches their property. Every create method ends in
 * createElement, which looks the tag up from the property's class and stores both. The typed
 * helpers only preset a field or narrow the parameter type.
 */
package com.ss.android.lark.widget.richtext

import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag

/** Makes elements with the tag that belongs to their property. */
object RichTextElementCreator {

    @JvmStatic
    fun createElement(property: RichTextElement.RichTextProperty): RichTextElement {
        val element = RichTextElement()
        element.tag = tagOf(property)
        // Stores the given property object itself, not a copy, so later changes to it show in the
        // element. Because tag and property come from the same object, they cannot disagree here.
        element.property = property
        return element
    }

    /**
     * FigureProperty has no fields, so the element carries only its tag until childIds are set.
     */
    @JvmStatic
    fun createFigureElement(): RichTextElement = createElement(RichTextElement.FigureProperty())

    /**
     * A paragraph; [wrapsInline] tells that it was made to hold a run of inline elements rather
     * than read from the document.
     */
    @JvmStatic
    fun createParagraphElement(wrapsInline: Boolean): RichTextElement {
        val property = RichTextElement.ParagraphProperty()
        property.wrapsInline = wrapsInline
        return createElement(property)
    }

    /**
     * Gives the same result as createElement; the narrower parameter types only restrict which
     * property a caller may pass.
     */
    @JvmStatic
    fun createOLElement(property: RichTextElement.OLProperty): RichTextElement = createElement(property)

    @JvmStatic
    fun createULElement(property: RichTextElement.ULProperty): RichTextElement = createElement(property)

    /**
     * Builds only the property; pass it to createULElement to get an element.
     */
    @JvmStatic
    fun createULProperty(type: RichTextElement.ULProperty.Type): RichTextElement.ULProperty {
        val property = RichTextElement.ULProperty()
        property.type = type
        return property
    }

    /**
     * A when expression over the sealed property type, so it is exhaustive with no else branch,
     * and adding a property subclass breaks compilation here until it gets a tag.
     * CodeBlockV2Property maps to CODE_BLOCK_V2 and CodeBlockProperty to CODE_BLOCK, so readers
     * see them as different kinds.
     */
    private fun tagOf(property: RichTextElement.RichTextProperty): RichTextTag = when (property) {
        is RichTextElement.ParagraphProperty -> RichTextTag.PARAGRAPH
        is RichTextElement.FigureProperty -> RichTextTag.FIGURE
        is RichTextElement.LIProperty -> RichTextTag.LI
        is RichTextElement.OLProperty -> RichTextTag.OL
        is RichTextElement.ULProperty -> RichTextTag.UL
        is RichTextElement.QuoteProperty -> RichTextTag.QUOTE
        is RichTextElement.TextProperty -> RichTextTag.TEXT
        is RichTextElement.BoldProperty -> RichTextTag.BOLD
        is RichTextElement.ItalicProperty -> RichTextTag.ITALIC
        is RichTextElement.UnderlineProperty -> RichTextTag.UNDERLINE
        is RichTextElement.AnchorProperty -> RichTextTag.ANCHOR
        is RichTextElement.LinkProperty -> RichTextTag.LINK
        is RichTextElement.AtProperty -> RichTextTag.AT
        is RichTextElement.AtUserGroupProperty -> RichTextTag.AT_USER_GROUP
        is RichTextElement.ImageProperty -> RichTextTag.IMG
        is RichTextElement.MediaProperty -> RichTextTag.MEDIA
        is RichTextElement.DivProperty -> RichTextTag.DIV
        is RichTextElement.H1Property -> RichTextTag.H1
        is RichTextElement.H2Property -> RichTextTag.H2
        is RichTextElement.H3Property -> RichTextTag.H3
        is RichTextElement.H4Property -> RichTextTag.H4
        is RichTextElement.H5Property -> RichTextTag.H5
        is RichTextElement.H6Property -> RichTextTag.H6
        is RichTextElement.HRProperty -> RichTextTag.HR
        is RichTextElement.ImageGalleryProperty -> RichTextTag.IMAGE_GALLERY
        is RichTextElement.CodeProperty -> RichTextTag.CODE
        is RichTextElement.CodeBlockV2Property -> RichTextTag.CODE_BLOCK_V2
        is RichTextElement.CodeBlockProperty -> RichTextTag.CODE_BLOCK
        is RichTextElement.MarkdownProperty -> RichTextTag.MARKDOWN
        is RichTextElement.EmotionProperty -> RichTextTag.EMOTION
        is RichTextElement.MentionProperty -> RichTextTag.MENTION
        is RichTextElement.DocsProperty -> RichTextTag.DOCS
        is RichTextElement.MyAIToolProperty -> RichTextTag.MYAI_TOOL
        is RichTextElement.ButtonProperty -> RichTextTag.BUTTON
        is RichTextElement.SelectProperty -> RichTextTag.SELECT
        is RichTextElement.ProgressSelectOptionProperty -> RichTextTag.PROGRESS_SELECT_OPTION
    }
}
