/*
 * Models a search response whose video and text cards are each optional, with Gson filling them by
 * their serialized names.
 */
package search.result3

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.valreria.platform.uimodel.MediaEntity

data class SearchResult(
    @SerializedName("video_card")
    val videoCard: VideoCard? = null,
    @SerializedName("text_card")
    val textCard: TextCard? = null
) {

    data class VideoCard(
        @SerializedName("card_list")
        val cardList: List<MediaEntity>? = null,
    )

    /**
     * Text card entries stay raw Gson JsonObject values, unlike the video card entries.
     */
    data class TextCard(
        @SerializedName("card_list")
        val cardList: List<JsonObject>? = null,
    )
}
