/*
 * Reads the "link" child into a bean holding url, androidUrl and an integer source. It then fills
 * a new LinkProperty and converts the source through LinkProperty.Source.valueOf.
 */
package richtext.property

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.ss.android.lark.widget.richtext.RichTextElement.LinkProperty
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag
import com.ss.android.lark.widget.richtext.json.RichTextJsonParser

class LinkParser : RichTextParser<LinkProperty> {
    override val tag: RichTextTag
        get() = RichTextTag.LINK

    override fun parse(jsonObject: JsonObject): LinkProperty {
        return try {
            val linkPropertyBean = RichTextJsonParser.instance.gson.fromJson(
                jsonObject.getAsJsonObject("link"), LinkPropertyBean::class.java)
            val linkProperty = LinkProperty()
            linkProperty.url = linkPropertyBean.url
            linkProperty.androidUrl = linkPropertyBean.androidUrl
            // If this conversion throws, the catch discards the url and androidUrl already set and
            // returns a blank LinkProperty.
            linkProperty.source = LinkProperty.Source.valueOf(linkPropertyBean.source)
            linkProperty
        } catch (e: Throwable) {
            LinkProperty()
        }
    }

    /**
     * A missing source key stays 0 and is passed to valueOf as it is.
     */
    data class LinkPropertyBean(
            @SerializedName("url") val url: String = "",
            @SerializedName("androidUrl") val androidUrl: String = "",
            @SerializedName("source") val source: Int = 0
    )
}
