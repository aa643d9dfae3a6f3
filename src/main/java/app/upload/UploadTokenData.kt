/*
 * Maps the server's token JSON onto an auth block with a token and its expiry in milliseconds.
 */
package app.upload

import com.google.gson.annotations.SerializedName

/** An uploader's auth token as the server hands it out. */
data class UploadTokenData(
    @SerializedName("auth") val auth: Auth? = null,
) {
    /**
     * Every field defaults to null, so a field missing from the JSON reads as null.
     */
    data class Auth(
        @SerializedName("token") val token: String? = null,
        @SerializedName("expired_time_millis") val expiredTimeMillis: Long? = null,
    )
}
