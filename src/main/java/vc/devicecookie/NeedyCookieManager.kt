/*
 * Reads and writes a small allowlist of cookies through the shared store from CookieStoreProvider.
 * getCookieHeader loads a URL's stored cookies and joins the allowlisted ones into a single header
 * string. saveCookieHeader parses one cookie string against the URL, copies its attributes into a
 * StoredCookie, and keeps it only if its name is allowlisted. Both paths reach the store only
 * through loadCookies and storeCookies.
 */
package vc.devicecookie

import com.ss.android.lark.log.Log
import cookiemodel.StoredCookie
import okhttp3.Cookie
import okhttp3.HttpUrl

object NeedyCookieManager {
    /**
     * Allowlist used by both paths; matching is exact and case-sensitive string equality.
     */
    private val needyCookieNames = arrayListOf("ttreq")

    fun getCookieHeader(url: String): String? {
        val cookies = loadCookies(url)

        var cookieHeader: String? = null
        // A null or empty load returns a null header rather than an empty string.
        if (cookies.isNullOrEmpty()) {
            val logMessage = "getNeedyCookieHeader = empty"
            Log.i("DeviceRegisterCookieUtil", logMessage)
        } else {
            // Cookies that exist but don't match yield an empty string, not null; e.g. ttreq=abc
            // plus sid=x gives "ttreq=abc".
            cookieHeader = cookies.filter {
                needyCookieNames.contains(
                    it.name()
                )
            }.map { "${it.name()}=${it.value()}" }.joinToString("; ")
            val logMessage = "getNeedyCookieHeader = $cookieHeader"
            Log.i("DeviceRegisterCookieUtil", logMessage)
        }
        return cookieHeader
    }

    fun saveCookieHeader(url: String, cookieHeader: String?) {
        if (cookieHeader.isNullOrEmpty()) {
            val message = "saveNeedyCookies CookieStr is nullOrEmpty"
            Log.w("DeviceRegisterCookieUtil", message)
            return
        }

        val httpUrl = HttpUrl.parse(url)
        if (httpUrl == null) {
            val message = "saveNeedyCookies httpUrl is nullOrEmpty"
            Log.w("DeviceRegisterCookieUtil", message)
            return
        } else {
            // Cookie.parse returns null for a malformed string, and then nothing is stored or
            // logged.
            val cookie = Cookie.parse(httpUrl, cookieHeader)
            if (cookie != null) {
                // Holds the built StoredCookie despite its name; secure and httpOnly are set only
                // when the parsed cookie has them.
                val builder = StoredCookie.Builder().name(cookie.name()).value(cookie.value()).expiresAt(cookie.expiresAt())
                    .domain(cookie.domain()).path(cookie.path()).apply {
                        if (cookie.secure()) secure()
                        if (cookie.httpOnly()) httpOnly()
                        // Persistence is carried by expiresAt, so only the host-only flag is
                        // copied here.
                        if (cookie.hostOnly()) hostOnly()
                    }.build()
                // Only cookies listed in needyCookieNames are stored
                val cookies = arrayListOf<StoredCookie>().also { cookies ->
                    if (needyCookieNames.contains(builder.name())) {
                        cookies.add(builder)
                        val message =
                            "saveNeedyCookies cookie.name = ${builder.name()}, cookie.domain = ${builder.domain()}"
                        Log.i("DeviceRegisterCookieUtil", message)
                    }
                }
                // Still called when the name is not allowlisted, passing an empty list to
                // setCookies.
                storeCookies(url, cookies)
            }
        }
    }

    private fun loadCookies(url: String): List<StoredCookie>? {
        return CookieStoreProvider.getCookieStore().getCookies(url)
    }

    private fun storeCookies(url: String, cookies: List<StoredCookie>) {
        CookieStoreProvider.getCookieStore().setCookies(url, cookies)
    }
}
