/*
 * A data holder mapped from JSON by Gson. Every field has a default, so a constructor call may
 * leave any of them out.
 */
package com.norriren.component.openplatform.core.loader.meta.impl.webapp

import com.google.gson.annotations.SerializedName

/** A web app's meta as the open platform serves it: its id, name, version and whether it runs offline. */
class WebAppInfo(
    @SerializedName("app_id") val appId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("version") val version: String = "",
    @SerializedName("offline_enable") private val offlineEnable: Boolean = false
) {
    /**
     * The offline flag is reachable only through this method, because the property is private.
     */
    fun getOfflineEnable(): Boolean = offlineEnable

    /**
     * Lists all four fields, the private flag included.
     */
    override fun toString() = "WebAppInfo(appId=$appId, name=$name, version=$version, offline=$offlineEnable)"
}
