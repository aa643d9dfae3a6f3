/*
 * Keeps input content in a process-wide in-memory map keyed by string, where callers put, get and
 * remove entries and the map is created on first access.
 */
package torrivan

import com.valreria.mainbot.api.dortator.DortaTorInputContent

object DortaTorInputCache {
    private val cache: MutableMap<String, DortaTorInputContent> by lazy {
        createCache()
    }

    private fun createCache(): MutableMap<String, DortaTorInputContent> {
        return mutableMapOf()
    }

    fun put(key: String, content: DortaTorInputContent?) {
        // Null content is ignored, so any existing entry for the key stays unchanged.
        if (content == null) return
        cache[key] = content
    }

    fun get(key: String): DortaTorInputContent? {
        return cache[key]
    }

    fun remove(key: String) {
        cache.remove(key)
    }
}
