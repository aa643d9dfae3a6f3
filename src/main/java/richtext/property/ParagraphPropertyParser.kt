/*
 * Supplies the PARAGRAPH tag's property: parse ignores the JSON entirely and returns a new default
 * ParagraphProperty on each call.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement

class ParagraphPropertyParser : IRichTextParser<RichTextElement.ParagraphProperty> {

    override val tag: RichTextElement.RichTextTag
        get() = RichTextElement.RichTextTag.PARAGRAPH

    override fun parse(json: JsonObject): RichTextElement.ParagraphProperty {
        return RichTextElement.ParagraphProperty()
    }
}
