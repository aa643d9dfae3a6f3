// The workplace app center's host table: the domains requests are sent to. Hosts
// are set by the program (no server of the maker is called); unset ones are empty.
package com.ss.android.appcenter.business.net.networkv2.base

object WPHostManager {
    enum class Domain { OPEN_APPCENTER3 }

    private val hosts = HashMap<Domain, String>()

    @JvmStatic
    fun setHost(domain: Domain, host: String) {
        hosts[domain] = host
    }

    @JvmStatic
    fun host(domain: Domain): String = hosts[domain] ?: ""
}
