/*
 * Pairs a numeric action type with a string map of its data.
 */
package reach

import com.google.gson.annotations.SerializedName

data class ReachNotifyAction(
    @SerializedName("type") val type: Int? = null,
    @SerializedName("data") val data: Map<String, String>? = null
)
