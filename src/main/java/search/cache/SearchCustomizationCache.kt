/*
 * Keeps one CacheEntry per SearchCustomizationInfo and passes pause, resume and dispose to
 * BlockitLifecycle for each stored key, in insertion order. clear disposes every key and then
 * empties the map.
 */
package search.cache

import com.norriren.component.blockit.BlockitLifecycle
import com.ss.android.lark.search.dto.info.SearchCustomizationInfo

class SearchCustomizationCache {
    private val entries = LinkedHashMap<SearchCustomizationInfo, CacheEntry>()

    operator fun get(info: SearchCustomizationInfo): Any? {
        return entries[info]?.value
    }

    operator fun set(info: SearchCustomizationInfo, key: Long?, value: Any) {
        // A null key stores nothing and leaves any earlier entry for info as it was.
        if (key == null) return
        entries[info] = CacheEntry(key, value)
    }

    /**
     * Entries stay in the map afterwards, so get still returns their values.
     */
    fun disposeAll() {
        for (entry in entries.values) {
            BlockitLifecycle.dispose(entry.key)
        }
    }

    fun clear() {
        // Disposing must come first; clearing first would lose the keys to dispose.
        disposeAll()
        entries.clear()
    }

    fun pauseAll() {
        for (entry in entries.values) {
            BlockitLifecycle.pause(entry.key)
        }
    }

    fun resumeAll() {
        for (entry in entries.values) {
            BlockitLifecycle.resume(entry.key)
        }
    }
}
