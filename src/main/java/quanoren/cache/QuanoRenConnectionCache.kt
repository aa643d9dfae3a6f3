/*
 * Keeps a process-wide map of debug connections whose key is a URL with its query removed, and
 * puts the whole cache behind a feature switch. cacheConnection, getConnection and
 * removeConnection follow the same steps in the same order. First they check the switch, then they
 * percent-decode the URL once, and then they strip the query, so one page opened with different
 * query strings maps to a single entry. While the switch is off, nothing is stored and lookups and
 * removals return null. Entries stored earlier stay in the map and come back into reach once the
 * switch is on again.
 */
package quanoren.cache

import android.net.Uri
import android.text.TextUtils
import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.log.Log
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import app.report7.ModuleLogger

object QuanoRenConnectionCache {

    private const val TAG = "QuanoRenConnectionCache"

    private const val MODULE_PATH = "modules/biz/openplatform/webview-container/webapp-api/"

    /**
     * Value holder for one cached connection; equality and hashing cover all three fields, so two
     * holders with the same appId, connId and debugSession compare equal.
     */
    class DebugConnection(
        val appId: String,
        val connId: String,
        val debugSession: String,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DebugConnection) return false

            if (appId != other.appId) return false
            if (connId != other.connId) return false
            if (debugSession != other.debugSession) return false

            return true
        }

        override fun hashCode(): Int {
            var result = appId.hashCode()
            result = 31 * result + connId.hashCode()
            result = 31 * result + debugSession.hashCode()
            return result
        }

        override fun toString(): String {
            return "DebugConnectionCache(appId=$appId, connId=$connId, debugSession=$debugSession)"
        }
    }

    /**
     * Keys are decoded, query-free URLs; a ConcurrentHashMap lets the three public methods be
     * called from different threads without external locking.
     */
    private val connections = ConcurrentHashMap<String, DebugConnection>()

    /**
     * The switch is read again on every call and not cached, so each cache operation follows its
     * current value.
     */
    fun isFeatureEnabled(): Boolean {
        return SyvoRiaModule.getSyvoRiaService()
            .isEnable("openplatform.browser.remote.debug.client_enable")
            .also {
                ModuleLogger.trace(MODULE_PATH, TAG, "17")
                Log.i(TAG, "enable:$it")
            }
    }

    /**
     * 对url进行解码
     */
    private fun decodeUrl(url: String?): String {
        // 检测是否需要解码
        if (url == null) return ""
        try {
            // Decoding runs only once, so a doubly encoded "a%2520b" becomes "a%20b"; URLDecoder
            // also turns '+' into a space.
            val urlDecoded = URLDecoder.decode(url, "UTF-8")
            // An unchanged string is returned as given; a malformed escape such as "%zz" throws,
            // is logged, and the raw url is used as is.
            if (TextUtils.equals(urlDecoded, url)) {
                ModuleLogger.trace(MODULE_PATH, TAG, "78")
                Log.i(TAG, "not encoded")
                return url
            }
            return urlDecoded
        } catch (e: Exception) {
            ModuleLogger.trace(MODULE_PATH, TAG, "74")
            Log.e(TAG, e)
        }
        return url
    }

    fun cacheConnection(url: String, appId: String, connId: String, debugSession: String) {
        if (!isFeatureEnabled()) {
            ModuleLogger.trace(MODULE_PATH, TAG, "26")
            Log.e(TAG, "fg disable")
            return
        }
        // 解码
        val dURL = decodeUrl(url)
        val usePath = try {
            Uri.parse(dURL).buildUpon().clearQuery().build().toString()
        } catch (e: Exception) {
            ModuleLogger.trace(MODULE_PATH, TAG, "33")
            Log.e(TAG, e)
            dURL
        }
        connections[usePath] = DebugConnection(
            appId,
            connId,
            debugSession
        )
        ModuleLogger.trace(MODULE_PATH, TAG, "36")
        Log.i(TAG, "cacheDebugConnection")
    }

    fun getConnection(url: String): DebugConnection? {
        if (!isFeatureEnabled()) {
            ModuleLogger.trace(MODULE_PATH, TAG, "41")
            Log.e(TAG, "fg disable")
            return null
        }
        val dURL = decodeUrl(url)
        // This must derive the key exactly as cacheConnection does, or lookups miss entries that
        // were stored.
        val usePath = try {
            Uri.parse(dURL).buildUpon().clearQuery().build().toString()
        } catch (e: Exception) {
            ModuleLogger.trace(MODULE_PATH, TAG, "48")
            Log.e(TAG, e)
            dURL
        }
        return connections[usePath]
    }

    /**
     * Accepts a null url, which decodeUrl turns into "" before the key is derived.
     */
    fun removeConnection(url: String?): DebugConnection? {
        if (!isFeatureEnabled()) {
            ModuleLogger.trace(MODULE_PATH, TAG, "55")
            Log.e(TAG, "fg disable")
            return null
        }
        val dURL = decodeUrl(url)
        val usePath = try {
            Uri.parse(dURL).buildUpon().clearQuery().build().toString()
        } catch (e: Exception) {
            ModuleLogger.trace(MODULE_PATH, TAG, "62")
            Log.e(TAG, e)
            dURL
        }
        // Returns the removed connection, or null if nothing was stored under the derived key.
        return connections.remove(usePath).also {
            ModuleLogger.trace(MODULE_PATH, TAG, "65")
            Log.i(TAG, "removed: ${it != null}")
        }
    }
}
