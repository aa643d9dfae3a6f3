/*
 * Classifies rich text elements by tag for RichTextIdAssigner and routes element ids into the
 * matching typed id list of a RichText. Membership is tested against fixed enum sets, so any tag
 * outside blockTags, including a null one, counts as inline for the assigner.
 */
package richtext

import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import view.ApiProxy
import java.util.EnumSet

object RichTextTags {
    /**
     * IMG and MEDIA are blocks here, which is what lets the assigner wrap them in figures; QUOTE
     * is both a block and a container.
     */
    private val blockTags: EnumSet<RichTextElement.RichTextTag> = EnumSet.of(
        RichTextElement.RichTextTag.LI,
        RichTextElement.RichTextTag.UL,
        RichTextElement.RichTextTag.OL,
        RichTextElement.RichTextTag.CODE_BLOCK_V2,
        RichTextElement.RichTextTag.PARAGRAPH,
        RichTextElement.RichTextTag.IMG,
        RichTextElement.RichTextTag.MEDIA,
        RichTextElement.RichTextTag.QUOTE,
        RichTextElement.RichTextTag.FIGURE,
        RichTextElement.RichTextTag.MARKDOWN
    )

    private val containerTags: EnumSet<RichTextElement.RichTextTag> = EnumSet.of(
        RichTextElement.RichTextTag.QUOTE,
        RichTextElement.RichTextTag.DOCS
    )

    private val inlineTags: EnumSet<RichTextElement.RichTextTag> = EnumSet.of(
        RichTextElement.RichTextTag.TEXT,
        RichTextElement.RichTextTag.AT,
        RichTextElement.RichTextTag.EMOTION,
        RichTextElement.RichTextTag.ANCHOR,
        RichTextElement.RichTextTag.MENTION,
        RichTextElement.RichTextTag.CODE,
        RichTextElement.RichTextTag.AT_USER_GROUP
    )

    /**
     * Called for each tagged element in the assigner's second pass; a true result flushes the
     * pending inline ids.
     */
    fun isBlock(element: RichTextElement): Boolean = blockTags.contains(element.tag)

    fun isContainer(element: RichTextElement): Boolean = containerTags.contains(element.tag)

    /**
     * Tags without a typed list, such as TEXT or PARAGRAPH, do nothing.
     */
    fun collectId(text: RichText, tag: RichTextElement.RichTextTag, elementId: String) {
        when (tag) {
            RichTextElement.RichTextTag.IMG -> text.imageIds.add(elementId)
            RichTextElement.RichTextTag.AT -> text.atIds.add(elementId)
            RichTextElement.RichTextTag.ANCHOR -> text.anchorIds.add(elementId)
            RichTextElement.RichTextTag.MEDIA -> text.mediaIds.add(elementId)
            RichTextElement.RichTextTag.AT_USER_GROUP -> ApiProxy.addToList(text.atUserGroupIds, elementId)
            RichTextElement.RichTextTag.MARKDOWN -> text.markdownIds.add(elementId)
            else -> Unit
        }
    }
}
