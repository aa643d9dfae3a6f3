// Stand-in for the payment SDK's parameter helper (com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils):
// the params every payment event starts from, and the URL, params and headers of a payment request.
// The payment server's address is a setting (serverHost), this machine unless the program sets it.
package com.android.ttcjpaysdk.base.utils

import org.json.JSONObject

object GaltaNorParamsUtils {
    /** The app and merchant of the payment, as given (empty strings when unknown). */
    @JvmStatic
    fun getCommonLogParams(appId: String?, merchantId: String?): JSONObject =
        JSONObject().put("app_id", appId ?: "").put("merchant_id", merchantId ?: "")

    /** The same params under the shrunk name, merchant first. */
    @JvmStatic
    fun j(merchantId: String?, appId: String?): JSONObject = getCommonLogParams(appId, merchantId)

    /** The payment server's address. */
    @JvmStatic
    var serverHost: String = "http://localhost"

    /** The payment server's gateways. */
    enum class HostAPI(val path: String) {
        CYRONEX("gateway-cyronex"),
    }

    /** The URL of [method] (dots or slashes) on [hostApi]'s gateway. */
    @JvmStatic
    fun p(method: String, hostApi: HostAPI): String = "$serverHost/${hostApi.path}/${method.replace('.', '/')}"

    /** The URL of [path] on the payment server. */
    @JvmStatic
    fun i(path: String): String = "$serverHost/${path.trimStart('/')}"

    /** The form params of a gateway request: the method, its biz content (JSON text), the app and merchant. */
    @JvmStatic
    fun m(method: String, bizContent: String?, appId: String?, merchantId: String?): MutableMap<String, String> =
        linkedMapOf(
            "method" to method,
            "biz_content" to (bizContent ?: ""),
            "app_id" to (appId ?: ""),
            "merchant_id" to (merchantId ?: ""),
            "timestamp" to (System.currentTimeMillis() / 1000).toString(),
        )

    /** The headers of a request to [url] for [method], with [extra] headers added. */
    @JvmStatic
    fun u(url: String?, method: String?, extra: Map<String, String>?): Map<String, String> =
        linkedMapOf("Content-Type" to "application/x-www-form-urlencoded").apply {
            if (!method.isNullOrEmpty()) put("X-Cashier-Method", method)
            extra?.let { putAll(it) }
        }

    /** [p] under its full name. */
    @JvmStatic
    fun buildUrl(method: String, hostApi: HostAPI): String = p(method, hostApi)

    /** [m] under its full name. */
    @JvmStatic
    fun buildRequestParams(method: String, bizContent: String?, appId: String?, merchantId: String?): MutableMap<String, String> =
        m(method, bizContent, appId, merchantId)

    /** [u] under its full name. */
    @JvmStatic
    fun buildHeaders(url: String?, method: String?, extra: Map<String, String>?): Map<String, String> = u(url, method, extra)

    /** The payment server's address, for requests that name their own path. */
    @JvmStatic
    fun getServerDomain(): String = serverHost

    /** [m] under its full name, for requests outside the gateways. */
    @JvmStatic
    fun getHttpData(method: String, bizContent: String?, appId: String?, merchantId: String?): MutableMap<String, String> =
        m(method, bizContent, appId, merchantId)

    /** [u] under its full name, for requests outside the gateways. */
    @JvmStatic
    fun getHttpHeaders(url: String?, method: String?, extra: Map<String, String>?): Map<String, String> = u(url, method, extra)
}
