/*
 * Reads the "anchor" child of a rich-text JSON node into a bean through the shared Gson instance.
 * It then copies href, content and isCustom onto a new AnchorProperty.
 */
package richtext.property

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.ss.android.lark.widget.richtext.RichTextElement.AnchorProperty
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag
import com.ss.android.lark.widget.richtext.json.RichTextJsonParser

class AnchorParser : RichTextParser<AnchorProperty> {

    override val tag: RichTextTag
        get() = RichTextTag.ANCHOR

    override fun parse(jsonObject: JsonObject): AnchorProperty {
        // Any failure, such as a missing or non-object "anchor" child, is caught here, and the
        // caller gets a blank AnchorProperty instead of an exception.
        return try {
            val anchorPropertyBean: AnchorPropertyBean = RichTextJsonParser.instance.gson.fromJson(
                jsonObject.getAsJsonObject("anchor"),
                AnchorPropertyBean::class.java
            )
            val anchorProperty = AnchorProperty()
            anchorProperty.href = anchorPropertyBean.href
            anchorProperty.content = anchorPropertyBean.content
            anchorProperty.isCustom = anchorPropertyBean.isCustom
            anchorProperty
        } catch (e: Throwable) {
            AnchorProperty()
        }
    }

    /**
     * Keys absent from the JSON keep these defaults, so a node without isCustom reads as false.
     */
    data class AnchorPropertyBean(
            @SerializedName("href") val href: String = "",
            @SerializedName("content") val content: String = "",
            @SerializedName("isCustom") val isCustom: Boolean = false
    )
}
