/*
 * Gson-mapped access list: a plain allow list and keyed deny lists, each null when absent from the
 * JSON.
 */
package webapi.permission

import com.google.gson.annotations.SerializedName

class ApiAccessList {

    @SerializedName("allow_list")
    val allowList: List<String>? = null

    @SerializedName("deny_list")
    val denyList: Map<String, List<String>>? = null
}
