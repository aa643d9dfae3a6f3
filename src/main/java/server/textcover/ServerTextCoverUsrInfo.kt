package server.textcover

import com.google.gson.annotations.SerializedName

/**
 * 用户信息
 */
data class ServerTextCoverUsrInfo(
    @SerializedName("user_id_str") val userId: String? = null,  //用户ID
    @SerializedName("user_type") val userType: Int? = null,  //用户类型
    @SerializedName("user_name") val name: String? = null,  //用户名称
    @SerializedName("user_avatar") val avatar: String? = null,  //用户头像
)
