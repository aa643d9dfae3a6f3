package profiledata

import com.bytedance.lark.pb.contact.v2.GetUserProfileResponse

/** A user's profile as the page shows it: who, the status text, whether blocked, and the fields. */
data class UserProfileData(
    val chatterId: String,
    val name: String?,
    val statusText: String?,
    val isBlocked: Boolean,
    val fields: List<GetUserProfileResponse.Field>,
)
