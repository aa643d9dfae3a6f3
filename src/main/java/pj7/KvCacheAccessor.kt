package pj7

import com.ss.android.lark.storage.kv.repo.PrivaRen

/**
 * Reads and writes string cache entries in a PrivaRen, with a loader supplied by the caller.
 */
interface KvCacheAccessor {
    fun getCachedString(source: PrivaRen, key: String, default: String?, loader: () -> String?): String?
    fun updateCache(source: PrivaRen, key: String, value: String?, loader: () -> Unit)
}
