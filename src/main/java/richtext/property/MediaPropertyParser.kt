/*
 * Turns the "media" object of a rich-text JSON element into a MediaProperty for the MEDIA tag.
 * Gson first maps the object onto the MediaPropertyBean mirror. parse then copies each field
 * across, resolving the numeric source and nested image type through their forNumber lookups and
 * building an Image from the nested bean. Any exception along the way is caught, and a default
 * MediaProperty is returned instead.
 */
package richtext.property

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.ss.android.lark.widget.richtext.Image
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.json.RichTextJsonParser

class MediaPropertyParser : IRichTextParser<RichTextElement.MediaProperty> {

    /**
     * Gson target that mirrors the JSON keys one to one. Every parameter has a default, so Kotlin
     * also emits a no-argument constructor, and keys absent from the JSON keep these defaults.
     */
    data class MediaPropertyBean(
        @SerializedName("key")
        val key: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("size")
        val size: Long = 0,
        @SerializedName("mime")
        val mime: String = "",
        @SerializedName("source")
        val source: Int = 0,
        @SerializedName("originImage")
        val originImage: ImageBean = ImageBean(),
        @SerializedName("duration")
        val duration: Int = 0,
        @SerializedName("url")
        val url: String = "",
        @SerializedName("cryptoToken")
        val cryptoToken: String = "",
        @SerializedName("width")
        val width: Int = 0,
        @SerializedName("height")
        val height: Int = 0
    ) {
        /**
         * Shape of the nested originImage object; it is only copied field by field into an Image
         * and is not passed on itself.
         */
        data class ImageBean(
            @SerializedName("key")
            val key: String = "",
            @SerializedName("urls")
            val urls: List<String> = emptyList(),
            @SerializedName("width")
            val width: Int = 0,
            @SerializedName("height")
            val height: Int = 0,
            @SerializedName("token")
            val token: String = "",
            @SerializedName("type")
            val type: Int = 0
        )
    }

    override val tag: RichTextElement.RichTextTag
        get() = RichTextElement.RichTextTag.MEDIA

    override fun parse(json: JsonObject): RichTextElement.MediaProperty {
        return try {
            // Returns null when the "media" key is absent. Gson then yields a null bean, and the
            // first field read below throws into the catch.
            val mediaJson = json.getAsJsonObject("media")
            val bean = RichTextJsonParser.instance.gson.fromJson(
                mediaJson, MediaPropertyBean::class.java
            )
            val result = RichTextElement.MediaProperty()
            result.key = bean.key
            result.name = bean.name
            result.size = bean.size
            result.mime = bean.mime
            // The raw integer is resolved here, and it is 0 when the key is absent.
            result.source = RichTextElement.MediaProperty.Source.forNumber(
                bean.source
            )
            // An Image is built even when originImage is missing, because the default ImageBean
            // then supplies empty values.
            result.originImage =
                Image().apply {
                    key = bean.originImage.key
                    urls = bean.originImage.urls
                    width = bean.originImage.width
                    height = bean.originImage.height
                    token = bean.originImage.token
                    type = Image.Type.forNumber(bean.originImage.type)
                }
            result.duration = bean.duration
            result.url = bean.url
            result.cryptoToken = bean.cryptoToken
            result.width = bean.width
            result.height = bean.height
            result
        } catch (e: Throwable) {
            // Missing or malformed data yields an empty property
            RichTextElement.MediaProperty()
        }
    }
}
