package passport.access.ui

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Someone who can approve an access request. */
class ApprovalUser(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null
) : Serializable
