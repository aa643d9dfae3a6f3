/*
 * Gson-serialized offline count, offline duration and retry values, each nullable and null unless
 * supplied.
 */
package trace.frontier

import com.google.gson.annotations.SerializedName

data class FrontierTraceInfo(

    @SerializedName("offline_count")
    val offlineCount: Int? = null,

    @SerializedName("offline_duration")
    val offlineDuration: Int? = null,

    @SerializedName("retry")
    val retry: Int? = null
)
