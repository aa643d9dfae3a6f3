/*
 * Decodes the "image" child of a rich-text node into a bean through the shared Gson instance. It
 * then copies the URL list, token, origin key, original height and width, and the isOriginSource
 * flag onto a fresh ImageProperty.
 */
package richtext.property

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.ss.android.lark.widget.richtext.RichTextElement.ImageProperty
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag
import com.ss.android.lark.widget.richtext.json.RichTextJsonParser

class ImageParser : RichTextParser<ImageProperty> {
    override val tag: RichTextTag
        get() = RichTextTag.IMG


    override fun parse(jsonObject: JsonObject): ImageProperty {
        // If the child is missing, is not an object, or has a field of the wrong type, the
        // exception is caught and an empty ImageProperty is returned, so no decoded field is kept.
        return try {
            val imagePropertyBean = RichTextJsonParser.instance.gson.fromJson(
                jsonObject.getAsJsonObject("image"), ImagePropertyBean::class.java)
            val imageProperty = ImageProperty()
            imageProperty.urls = imagePropertyBean.urls
            imageProperty.token = imagePropertyBean.token
            imageProperty.originKey = imagePropertyBean.originKey
            imageProperty.originHeight = imagePropertyBean.originHeight
            imageProperty.originWidth = imagePropertyBean.originWidth
            imageProperty.isOriginSource = imagePropertyBean.isOriginSource
            imageProperty
        } catch (e: Throwable) {
            ImageProperty()
        }
    }

    /**
     * Keys absent from the JSON keep these defaults, so an image with no size data reports 0 by 0
     * and an empty URL list.
     */
    data class ImagePropertyBean(
            @SerializedName("urls") val urls: List<String> = emptyList(),
            @SerializedName("token") val token: String = "",
            @SerializedName("originKey") val originKey: String = "",
            @SerializedName("originHeight") val originHeight: Int = 0,
            @SerializedName("originWidth") val originWidth: Int = 0,
            @SerializedName("isOriginSource") val isOriginSource: Boolean = false
    )
}
