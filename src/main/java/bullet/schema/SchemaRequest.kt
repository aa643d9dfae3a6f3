package bullet.schema

import android.net.Uri

/**
 * The schema a container is opened with: its URL, whose query parameters are the params that
 * schema handlers read, and whether it was served from the cache.
 */
open class SchemaRequest(private val originUrl: Uri, private val fromCache: Boolean = false) {
    protected val params: MutableMap<String, String> = LinkedHashMap<String, String>().also { map ->
        originUrl.queryParameterNames.forEach { key -> originUrl.getQueryParameter(key)?.let { map[key] = it } }
    }

    fun getOriginUrl(): Uri = originUrl

    fun isFromCache(): Boolean = fromCache

    fun getParamMap(): Map<String, String> = params
}
