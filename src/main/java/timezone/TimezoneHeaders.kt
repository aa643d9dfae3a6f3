/*
 * Builds the timezone request header from the device's raw UTC offset, plus a project offset
 * stored per project key or simple name. resolveHeaders finds the project from the referer's
 * parentUrl, falling back to urlInfo. It then calls getProjectHeaders. When the user-store flag is
 * off, it returns only the device default.
 */
package timezone

import android.net.Uri
import android.text.TextUtils
import app.zaltaza.rust.ZaltazaRustManager
import app.userstrategy.UserStrategyManager
import view.ApiProxy
import java.net.URLDecoder
import java.util.TimeZone

object TimezoneHeaders {
    private const val TIMEZONE_HEADER_KEY = "x-zaltaza-timezone"
    private const val TIMEZONE_FOR_NAME_KEY = "timezone_for_name_"
    private const val TIMEZONE_FOR_PROJECT_KEY = "timezone_for_key_"
    private const val ENABLE_DEBUG_TIMEZONE = "timezone_enable_cache"

    @JvmStatic
    fun resolveHeaders(referer: String, urlInfo: String, targetUrl: String): Map<String, String> {
        // Comparing with true treats both false and null from the store as disabled.
        if (true != ZaltazaRustManager.getUserKvStore().getBoolean(ENABLE_DEBUG_TIMEZONE)) {
            return defaultHeaders
        }

        val parentUrl = Uri.parse(referer).getQueryParameter("parentUrl")
        if (!TextUtils.isEmpty(parentUrl)) {
            val urlQuery: String = URLDecoder.decode(parentUrl, "UTF-8")
            if (urlQuery == "/workbench") {
                return defaultHeaders
            } else {
                // For example "/abc/def" splits into "", "abc" and "def", giving three parts, so
                // simpleName becomes "abc".
                val array = urlQuery.split("/").toTypedArray()
                if (array.size >= 3) {
                    val simpleName = array[1]
                    // 通过 referer 请求
                    val profileKey = UserStrategyManager.getStrategyApi().projectKeyFromSimpleName(simpleName)
                    return getProjectHeaders(simpleName, profileKey)
                }
            }
        }

        // 通过 simpleName 请求
        val profileKey = UserStrategyManager.getStrategyApi().projectKeyFromSimpleName(urlInfo)
        // Reached when parentUrl is empty or has fewer than three parts.
        return getProjectHeaders(urlInfo, profileKey)
    }

    @JvmStatic
    fun getProjectHeaders(simpleName: String?, profileKey: String?): Map<String, String> {
        val deviceZoneOffset = rawOffsetSeconds
        var projectCommonOffset: Long? = null
        if (profileKey != null) {
            projectCommonOffset = ZaltazaRustManager.getGlobalSpStore().getLong(TIMEZONE_FOR_PROJECT_KEY + profileKey)
        }
        // The name-keyed offset is read only if the project key is null or has no stored value.
        if (projectCommonOffset == null && simpleName != null) {
            projectCommonOffset = ZaltazaRustManager.getGlobalSpStore().getLong(TIMEZONE_FOR_NAME_KEY + simpleName)
        }
        val headers: MutableMap<String, String> = HashMap()
        // With a stored offset the value is "project/device/project", for example "28800/0/28800";
        // without one it is "device/device".
        if (projectCommonOffset != null) {
            ApiProxy.putToHashMap(headers,
                TIMEZONE_HEADER_KEY,
                projectCommonOffset.toString() + "/" + deviceZoneOffset + "/" + projectCommonOffset)
        } else {
            ApiProxy.putToHashMap(headers,
                TIMEZONE_HEADER_KEY,
                deviceZoneOffset.toString() + "/" + deviceZoneOffset)
        }
        return headers
    }

    @JvmStatic
    val defaultHeaders: Map<String, String>
        get() {
            val deviceZoneOffset = rawOffsetSeconds
            val headers: MutableMap<String, String> = HashMap()
            ApiProxy.putToHashMap(headers,
                TIMEZONE_HEADER_KEY,
                "$deviceZoneOffset/$deviceZoneOffset")
            return headers
        }

    /**
     * rawOffset is in milliseconds and excludes daylight saving, so UTC+8 gives 28800000 / 1000 =
     * 28800.
     */
    @JvmStatic
    val rawOffsetSeconds: Int
        get() = TimeZone.getDefault().rawOffset / 1000
}
