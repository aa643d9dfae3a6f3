package webapi.permission

import android.net.Uri
import android.text.TextUtils
import app.report7.ModuleLogger
import com.norriren.framework.utils.CollectionUtils
import com.ss.android.lark.log.Log
import java.util.StringTokenizer
import kotlin.jvm.JvmStatic

/**
 * ApiUrlMatcher is the utility class for matching URLs against allowed lists.
 */
object ApiUrlMatcher {

    /**
     * Checks if the host of the specified URL matches any entry in the given host list.
     *
     * @param url      The URL to check.
     * @param hostList A list of allowed hosts.
     * @return True if the host matches, false otherwise.
     */
    @JvmStatic
    fun isUrlInHostList(url: String, hostList: List<String>?): Boolean {
        // Null or empty lists deny; opaque URIs such as "mailto:x" have no host and are denied
        // too.
        if (hostList.isNullOrEmpty()) {
            return false
        }
        val urlUri = Uri.parse(url)
        if (urlUri.isOpaque) {
            return false
        }
        val urlUriHost = urlUri.host
        for (item in hostList) {
            if (isHostMatch(urlUriHost, item)) {
                return true
            }
        }
        return false
    }

    /**
     * Private helper method to check if the host matches the allowed host entry.
     *
     * @param urlUriHost The host from the URL.
     * @param itemHost   The allowed host entry.
     * @return True if the hosts match, false otherwise.
     */
    private fun isHostMatch(urlUriHost: String?, itemHost: String): Boolean {
        // Blank entries never match, and neither do entries with fewer than two labels. So "com"
        // can never allow every ".com" host.
        if (urlUriHost != null && urlUriHost.isBlank() || itemHost.isBlank()) {
            return false
        }

        val tokenizer = StringTokenizer(itemHost, ".")
        // 至少有两级域名
        if (tokenizer.countTokens() < 2) {
            return false
        }

        // 完全相等或者 实际的 host 需要以 配置的host 作为后缀匹配上
        return (!TextUtils.isEmpty(urlUriHost) && TextUtils.equals(urlUriHost, itemHost)
                || isDomainSuffixMatch(urlUriHost, itemHost))
    }

    /**
     * Checks if the suffix of the URL's host matches the allowed domain suffix.
     *
     * @param urlUriHost The URL's host.
     * @param itemHost   The allowed domain suffix.
     * @return True if the domain suffix matches, false otherwise.
     */
    private fun isDomainSuffixMatch(urlUriHost: String?, itemHost: String): Boolean {
        // Suffix checks stop at label boundaries. The entry "a.com" matches "x.a.com" but not
        // "xa.com". The entry ".a.com" matches "x.a.com" but not "a.com" itself.
        return if (itemHost.startsWith(".")) {
            // 以 . 开头的格式时，只需要以该后缀结尾（公共前缀）
            urlUriHost != null && urlUriHost.endsWith(itemHost)
        } else {
            // 不以 . 开头的格式时，前面需要添加 .
            urlUriHost != null && urlUriHost.endsWith(".$itemHost")
        }
    }

    @JvmStatic
    fun isUrlInPrivateApiAllowList(url: String, allowList: List<String>?): Boolean {
        if (allowList.isNullOrEmpty()) {
            ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", "PrivateApiUrlMatcher", "32")
            Log.i("ApiUrlMatcher", "allowList is null")
            return false
        }

        val uri = Uri.parse(url)
        if (uri.isOpaque) {
            ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", "PrivateApiUrlMatcher", "37")
            Log.i("ApiUrlMatcher", "uri.isOpaque")
            return false
        }

        val uriHost = uri.host
        val uriPath = uri.path
        for (itemHostAndPath in allowList) {
            if (isHostPathEntryMatch(uriHost, uriPath, itemHostAndPath)) {
                return true
            }
        }
        return false
    }

    private fun isHostPathEntryMatch(uriHost: String?, uriPath: String?, itemHostAndPath: String): Boolean {
        // Everything before the first '/' is the host, and the rest, keeping its '/', is the path.
        val hostPath = splitHostPath(itemHostAndPath)
        val itemHost = hostPath[0]
        val itemPath = hostPath[1]
        ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", "PrivateApiUrlMatcher", "115")
        Log.i("ApiUrlMatcher", "itemHost: $itemHost, itemPath: $itemPath")
        val hostIsMatch = isHostMatch(uriHost, itemHost)
        // An entry with no path allows every path on a matching host.
        if (TextUtils.isEmpty(itemPath)) {
            ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", "PrivateApiUrlMatcher", "118")
            Log.i("ApiUrlMatcher", "allow all path")
            return hostIsMatch
        }
        // This is a raw prefix match, so "/api" also matches "/apiv2".
        val pathIsMatch = uriPath != null && uriPath.startsWith(itemPath)
        ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", "PrivateApiUrlMatcher", "122")
        Log.i("ApiUrlMatcher", "hostIsMatch: $hostIsMatch, pathIsMatch: $pathIsMatch")
        return hostIsMatch && pathIsMatch
    }

    /**
     * 检查 uriPath 是否以 itemPath 作为前缀
     *
     * @param uriPath  实际路径
     * @param itemPath 配置路径
     */
    private fun isPathPrefixMatch(uriPath: String?, itemPath: String): Boolean {
        // An empty or null path never matches, even against an empty prefix.
        if (TextUtils.isEmpty(uriPath)) {
            return false
        }
        return uriPath != null && uriPath.startsWith(itemPath)
    }

    /**
     * Keys are host entries, and values are allowed path prefixes. An empty or null list allows
     * every path. Later keys are still tried if earlier paths fail.
     */
    @JvmStatic
    fun isUrlInApiMap(url: String, allowMap: Map<String, List<String>>?): Boolean {
        if (allowMap.isNullOrEmpty()) {
            return false
        }
        val uri = Uri.parse(url)
        if (uri.isOpaque) {
            return false
        }
        val uriHost = uri.host
        for (itemHost in allowMap.keys) {
            if (isHostMatch(uriHost, itemHost)) {
                val itemPaths = allowMap[itemHost]
                if (CollectionUtils.isEmpty(itemPaths)) { // host has empty path, allow all
                    return true
                }
                val uriPath = uri.path
                if (itemPaths != null) {
                    for (itemPath in itemPaths) {
                        if (isPathPrefixMatch(uriPath, itemPath)) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isExactUrlAllowed(url: String, allowList: List<String>?): Boolean {
        if (allowList.isNullOrEmpty()) {
            ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", "PrivateApiUrlMatcher", "58")
            Log.i("ApiUrlMatcher", "allowList is null")
            return false
        }
        val uri = Uri.parse(url)
        if (uri.isOpaque) {
            ModuleLogger.d("modules/biz/openplatform/webview-container/webapp/", "PrivateApiUrlMatcher", "63")
            Log.i("ApiUrlMatcher", "uri.isOpaque")
            return false
        }

        // Only the query is removed; the scheme, host, path and fragment must all equal an entry
        // exactly.
        val originUri = uri.buildUpon().clearQuery().build().toString()
        for (itemOriginUri in allowList) {
            if (TextUtils.equals(originUri, itemOriginUri)) {
                return true
            }
        }
        return false
    }

    private fun splitHostPath(hostAndPath: String): ArrayList<String> {
        val index = hostAndPath.indexOf('/')
        return if (index != -1) {
            arrayListOf(hostAndPath.substring(0, index), hostAndPath.substring(index))
        } else {
            arrayListOf(hostAndPath, "")
        }
    }

}
