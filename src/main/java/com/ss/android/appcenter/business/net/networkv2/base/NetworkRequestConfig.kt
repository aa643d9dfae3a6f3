// The workplace app center's network request description (no server is reachable
// here): each request names its method, path on a domain, query parameters, whether the auth
// step is added and its extra steps; `url` joins the domain's host and the path.
package com.ss.android.appcenter.business.net.networkv2.base

import brivarix.NetworkStep

/**
 * Subclasses supply the method, path, domain, auth flag and extra steps; url is rebuilt from them
 * on every read.
 */
abstract class NetworkRequestConfig {
    abstract val method: WPNetworkMethodType
    abstract val path: String
    abstract val domain: WPHostManager.Domain
    abstract val shouldAddAuthInterceptor: Boolean
    abstract val customInterceptors: List<NetworkStep>?
    open val queryParams: HashMap<String, String>
        get() = HashMap()

    val url: String
        get() = WPHostManager.host(domain) + path
}
