/*
 * Reads the "text" object of a rich-text element into a TextProperty for the TEXT tag by mapping
 * it onto TextPropertyBean with Gson and copying its three fields.
 */
package richtext.property

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.json.RichTextJsonParser

class TextPropertyParser : IRichTextParser<RichTextElement.TextProperty> {

    /**
     * UnderlinePropertyParser also uses this bean for the "underline" object, so renaming a key or
     * field here changes underline parsing too.
     */
    data class TextPropertyBean(
        @SerializedName("content")
        val content: String = "",
        @SerializedName("i18nKey")
        val i18nKey: String = "",
        @SerializedName("numberOfLines")
        val numberOfLines: Int = 0
    )

    override val tag: RichTextElement.RichTextTag
        get() = RichTextElement.RichTextTag.TEXT

    override fun parse(json: JsonObject): RichTextElement.TextProperty {
        return try {
            // A missing "text" key makes Gson return null, so the field read below throws and the
            // default property is returned.
            val bean = RichTextJsonParser.instance.gson.fromJson(
                json.getAsJsonObject("text"),
                TextPropertyBean::class.java
            )
            val result = RichTextElement.TextProperty()
            result.content = bean.content
            result.i18nKey = bean.i18nKey
            result.numberOfLines = bean.numberOfLines
            result
        } catch (e: Throwable) {
            RichTextElement.TextProperty()
        }
    }
}
