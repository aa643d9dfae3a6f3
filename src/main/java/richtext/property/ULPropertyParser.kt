/*
 * Reads the "ul" object of a rich-text element into a ULProperty for the UL tag. Its only field, a
 * numeric type, is resolved through Type.forType, and any exception yields a default ULProperty.
 */
package richtext.property

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.json.RichTextJsonParser

class ULPropertyParser : IRichTextParser<RichTextElement.ULProperty> {

    /**
     * type defaults to 0 when the key is absent, and forType then receives that 0.
     */
    data class ULPropertyBean(
        @SerializedName("type")
        val type: Int = 0
    )

    override val tag: RichTextElement.RichTextTag
        get() = RichTextElement.RichTextTag.UL

    override fun parse(json: JsonObject): RichTextElement.ULProperty {
        return try {
            val ulJson = json.getAsJsonObject("ul")
            val bean = RichTextJsonParser.instance.gson.fromJson(
                ulJson, ULPropertyBean::class.java
            )
            val result = RichTextElement.ULProperty()
            result.type = RichTextElement.ULProperty.Type.forType(bean.type)
            result
        } catch (e: Throwable) {
            RichTextElement.ULProperty()
        }
    }
}
