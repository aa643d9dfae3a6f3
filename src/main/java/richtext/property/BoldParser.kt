/*
 * Turns a bold node's JSON into a BoldProperty with content, i18nKey and numberOfLines, and falls
 * back to an empty property on any error.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement.BoldProperty
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag
import com.ss.android.lark.widget.richtext.json.RichTextJsonParser

/**
 * Reuses TextPropertyParser's bean with the "bold" child, so bold shares text fields with plain text.
 */
class BoldParser : RichTextParser<BoldProperty> {
    override val tag: RichTextTag
        get() = RichTextTag.BOLD

    override fun parse(jsonObject: JsonObject): BoldProperty {
        // A missing "bold" child makes fromJson return null, so the first field access throws, and
        // the catch turns that into a default BoldProperty.
        return try {
            val textPropertyBean = RichTextJsonParser.instance.gson.fromJson(
                jsonObject.getAsJsonObject("bold"), TextPropertyParser.TextPropertyBean::class.java)
            val boldProperty = BoldProperty()
            boldProperty.content = textPropertyBean.content
            boldProperty.i18nKey = textPropertyBean.i18nKey
            boldProperty.numberOfLines = textPropertyBean.numberOfLines
            boldProperty
        } catch (e: Throwable) {
            BoldProperty()
        }
    }
}
