/*
 * Status block read into QuestionDetectionResponse.statusInfo: a numeric code, three message
 * strings, a server_time value and a string-to-string map of extra fields, each null when its key
 * is absent.
 */
package question.detection

import com.google.gson.annotations.SerializedName

data class StatusInfo2(
    @SerializedName("status_code")
    val statusCode: Int? = null,
    @SerializedName("status_msg")
    val statusMsg: String? = null,
    @SerializedName("toast_msg")
    val toastMsg: String? = null,
    @SerializedName("err_tips")
    val errTips: String? = null,
    @SerializedName("server_time")
    val serverTime: Long? = null,
    @SerializedName("extra")
    val extra: Map<String, String>? = null
)
