/*
 * Maps a notification button from JSON; every field may be null, and actions reuse
 * ReachNotifyAction.
 */
package reach

import com.google.gson.annotations.SerializedName

data class ReachNotifyButton(
    @SerializedName("type") val type: String? = null,
    @SerializedName("style") val style: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("actions") val actions: List<ReachNotifyAction>? = null
)
