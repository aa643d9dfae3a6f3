/*
 * Answers per-API access from the deserialized map: each API needs its own entry, and the URL must
 * match that entry's allow list but not its deny list.
 */
package com.bytedance.ee.webapp.config.preconfig

import com.google.gson.annotations.SerializedName
import webapi.permission.ApiAccessList
import webapi.permission.ApiUrlMatcher

/**
 * Setting: for each private web API, the pages that may call it: allowed host (and path) entries
 * and, by host, the paths denied even so.
 */
class WebPrivateApiHostConfig(
    @SerializedName("apis")
    val apis: Map<String, ApiAccessList>? = null
) {
    /** An API the setting does not name, or a URL it does not allow, is refused. */
    fun isApiHostAllowed(url: String?, apiName: String): Boolean {
        // A null URL, a missing map or a missing API entry all refuse access.
        if (url == null) return false
        val access = apis?.get(apiName) ?: return false
        // The deny list wins: a URL that matches both lists is refused.
        return ApiUrlMatcher.isUrlInPrivateApiAllowList(url, access.allowList) &&
            !ApiUrlMatcher.isUrlInApiMap(url, access.denyList)
    }
}
