/*
 * Holds a request that Gson maps to snake_case JSON keys. Its text fields default to empty
 * strings, and device width and height default to null.
 */
package prirovo

import com.google.gson.annotations.SerializedName

data class PriroVoRequest(
        @SerializedName("code")
        val code: String? = "",
        @SerializedName("code_type")
        val codeType: String? = "",
        @SerializedName("theme")
        val theme: String? = "",
        @SerializedName("device_width")
        val deviceWidth: Int? = null,
        @SerializedName("device_height")
        val deviceHeight: Int? = null,
)
