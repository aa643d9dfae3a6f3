/*
 * Keeps one process-wide CookieStore that maps a host to its cookies by name; both methods are
 * synchronized on the store so reads and writes from several threads don't interleave.
 */
package vc.devicecookie

import cookiemodel.StoredCookie
import okhttp3.HttpUrl

/** The cookies the device registration keeps, per host, in memory for the process. */
object CookieStoreProvider {
    private val store = CookieStore()

    fun getCookieStore(): CookieStore = store

    class CookieStore {
        private val byHost = HashMap<String, MutableMap<String, StoredCookie>>()

        /** The cookies stored for the url's host and not yet expired; null when there are none. */
        @Synchronized
        fun getCookies(url: String): List<StoredCookie>? {
            // A url OkHttp can't parse gives null, as it has no host.
            val host = HttpUrl.parse(url)?.host() ?: return null
            val now = System.currentTimeMillis()
            // Expired cookies are filtered out but stay stored; a host whose cookies have all
            // expired answers null, not an empty list.
            return byHost[host]?.values?.filter { it.expiresAt() > now }?.takeIf { it.isNotEmpty() }
        }

        /** Adds the cookies to the url's host, each replacing a stored one of the same name. */
        @Synchronized
        fun setCookies(url: String, cookies: List<StoredCookie>) {
            // An unparseable url drops the cookies without storing them.
            val host = HttpUrl.parse(url)?.host() ?: return
            // LinkedHashMap keeps the order cookies were first set; replacing one by name keeps
            // its place.
            val hostCookies = byHost.getOrPut(host) { LinkedHashMap() }
            cookies.forEach { hostCookies[it.name()] = it }
        }
    }
}
