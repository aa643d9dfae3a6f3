/*
 * Maps where and how a notification is shown from snake_case JSON; expireTime is a Long, and every
 * field defaults to null.
 */
package reach

import com.google.gson.annotations.SerializedName

data class ReachNotifyTarget(
    @SerializedName("reach_page") val reachPage: String? = null,
    @SerializedName("reach_page_info") val reachPageInfo: Map<String, String>? = null,
    @SerializedName("display_policy") val displayPolicy: Map<String, String>? = null,
    @SerializedName("reach_policy") val reachPolicy: String? = null,
    @SerializedName("expire_time") val expireTime: Long? = null
)
