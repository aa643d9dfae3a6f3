/*
 * Gson-mapped upload_url and upload_uri fields, both defaulting to empty strings.
 */
package voice.ugc

import com.google.gson.annotations.SerializedName

data class UploadResponse(
  @SerializedName("upload_url") val uploadUrl: String? = "",
  @SerializedName("upload_uri") val uploadUri: String? = ""
)
