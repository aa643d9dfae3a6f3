package com.bytedance.ee.webapp.config.preconfig

import com.google.gson.annotations.SerializedName
import webapi.permission.ApiUrlMatcher

/**
 * Setting: the hosts whose web pages may call every web API. An entry is a host ("a.com" takes
 * its subdomains too) or, for the pattern check, a host with a path prefix ("a.com/app").
 */
class WebAllApiHostPreConfig(
    @SerializedName("hosts")
    val hosts: List<String>? = null
) {
    /** Whether the URL's host is one of the hosts. */
    fun isHostAllowed(url: String): Boolean = ApiUrlMatcher.isUrlInHostList(url, hosts)

    /** Whether the URL's host, and path where the entry names one, match an entry. */
    fun isHostAllowedByPattern(url: String): Boolean = ApiUrlMatcher.isUrlInPrivateApiAllowList(url, hosts)
}
