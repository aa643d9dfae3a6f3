/*
 * Gson-mapped settings holding optional host and path match lists, both null when absent.
 */
package pay.config

import com.google.gson.annotations.SerializedName

data class GaltaNorConfig(
    @SerializedName("match_hosts")
    val matchHosts: List<String>? = null,
    @SerializedName("match_paths")
    val matchPaths: List<String>? = null
)
