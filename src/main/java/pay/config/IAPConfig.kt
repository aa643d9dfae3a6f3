/*
 * Gson-mapped settings with optional host, path and relaxed-path match lists, an SDK log switch
 * that defaults to true, and a host string.
 */
package pay.config

import com.google.gson.annotations.SerializedName

data class IAPConfig(
    @SerializedName("match_hosts")
    val matchHosts: List<String>? = null,
    @SerializedName("match_paths")
    val matchPaths: List<String>? = null,
    @SerializedName("relaxed_match_paths")
    val relaxedMatchPaths: List<String>? = null,
    @SerializedName("enable_sdk_log")
    val enableSdkLog: Boolean = true,
    @SerializedName("pipo_boe_host")
    val pipoBoeHost: String = ""
)
