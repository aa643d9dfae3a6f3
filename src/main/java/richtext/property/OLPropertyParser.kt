/*
 * Reads the "ol" object of a rich-text element into an OLProperty for the OL tag, using a Gson
 * bean whose numeric type is resolved with Type.forType and whose start is copied unchanged.
 */
package richtext.property

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.json.RichTextJsonParser

class OLPropertyParser : IRichTextParser<RichTextElement.OLProperty> {

    data class OLPropertyBean(
        @SerializedName("type")
        val type: Int = 0,
        @SerializedName("start")
        val start: Int = 0
    )

    override val tag: RichTextElement.RichTextTag
        get() = RichTextElement.RichTextTag.OL

    override fun parse(json: JsonObject): RichTextElement.OLProperty {
        return try {
            val olJson = json.getAsJsonObject("ol")
            val bean = RichTextJsonParser.instance.gson.fromJson(
                olJson, OLPropertyBean::class.java
            )
            val result = RichTextElement.OLProperty()
            result.type = RichTextElement.OLProperty.Type.forType(bean.type)
            result.start = bean.start
            result
        } catch (e: Throwable) {
            // A missing "ol" key, a non-object value or a failing lookup all end here with a
            // default OLProperty.
            RichTextElement.OLProperty()
        }
    }
}
