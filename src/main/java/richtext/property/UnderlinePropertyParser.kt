/*
 * Reads the "underline" object of a rich-text element into an UnderlineProperty for the UNDERLINE
 * tag, copying content, i18nKey and numberOfLines from a TextPropertyBean that Gson maps.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.json.RichTextJsonParser

class UnderlinePropertyParser : IRichTextParser<RichTextElement.UnderlineProperty> {

    override val tag: RichTextElement.RichTextTag
        get() = RichTextElement.RichTextTag.UNDERLINE

    override fun parse(json: JsonObject): RichTextElement.UnderlineProperty {
        return try {
            // Underline data shares the text property layout
            val bean = RichTextJsonParser.instance.gson.fromJson(
                json.getAsJsonObject("underline"),
                TextPropertyParser.TextPropertyBean::class.java
            )
            val result = RichTextElement.UnderlineProperty()
            result.content = bean.content
            result.i18nKey = bean.i18nKey
            result.numberOfLines = bean.numberOfLines
            result
        } catch (e: Throwable) {
            // A missing "underline" key gives a null bean from Gson, the field reads throw, and
            // this default UnderlineProperty is returned.
            RichTextElement.UnderlineProperty()
        }
    }
}
