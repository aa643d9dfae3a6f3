/*
 * Builds an ItalicProperty from an italic node, copying content, i18nKey and numberOfLines, and
 * returns a default property when parsing fails.
 */
package richtext.property

import com.google.gson.JsonObject
import com.ss.android.lark.widget.richtext.RichTextElement.ItalicProperty
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag
import com.ss.android.lark.widget.richtext.json.RichTextJsonParser

/**
 * Same shape as BoldParser but reads the "italic" child into TextPropertyParser's shared bean.
 */
class ItalicParser : RichTextParser<ItalicProperty> {
    override val tag: RichTextTag
        get() = RichTextTag.ITALIC


    override fun parse(jsonObject: JsonObject): ItalicProperty {
        // Because this catches Throwable, a missing "italic" child, a non-object value or a type
        // mismatch in the bean all end in an empty ItalicProperty rather than an exception.
        return try {
            val textPropertyBean = RichTextJsonParser.instance.gson.fromJson(
                jsonObject.getAsJsonObject("italic"), TextPropertyParser.TextPropertyBean::class.java)
            val italicProperty = ItalicProperty()
            italicProperty.content = textPropertyBean.content
            italicProperty.i18nKey = textPropertyBean.i18nKey
            italicProperty.numberOfLines = textPropertyBean.numberOfLines
            italicProperty
        } catch (e: Throwable) {
            ItalicProperty()
        }
    }
}
