package server.textcover

import com.google.gson.annotations.SerializedName

/**
 * 封面信息
 */
data class ServerTextCover(
    @SerializedName("name") val name: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("describe") val describe: String? = null, //描述内容
    @SerializedName("user_info") val userInfo: ServerTextCoverUsrInfo? = null, //用户信息
    @SerializedName("cover_info") val highLights: List<TextSegment2>? = null, //高亮文本
    @SerializedName("timestamp") val timestamp: Long? = null, //时间戳
)
