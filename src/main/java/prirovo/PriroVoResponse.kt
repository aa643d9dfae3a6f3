/*
 * Holds a Gson-mapped response: an image URL with its width and height, all nullable, defaulting
 * to empty or zero.
 */
package prirovo

import com.google.gson.annotations.SerializedName

data class PriroVoResponse(
        @SerializedName("image_url")
        val imageUrl: String? = "",
        @SerializedName("image_width")
        val imageWidth: Int? = 0,
        @SerializedName("image_height")
        val imageHeight: Int? = 0,
)
