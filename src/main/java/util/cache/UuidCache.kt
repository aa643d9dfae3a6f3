/*
 * Keeps strings in a 500-entry LRU cache under random UUID keys that save returns and lookup
 * resolves.
 */
package util.cache

import android.util.LruCache
import java.util.UUID

object UuidCache {

    private val cache = LruCache<String, String>(500)

    fun lookup(key: String): String? = cache.get(key)

    fun save(data: String): String {
        val key = UUID.randomUUID().toString()
        cache.put(key, data)
        return key
    }
}
