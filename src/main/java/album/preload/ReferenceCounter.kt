/*
 * retain adds one per id, and release takes one away, removing the entry instead of storing zero.
 * For example, two retains followed by two releases leave no entry.
 */
package album.preload

import java.util.concurrent.ConcurrentHashMap

/** Counts the holders of each album node (by its id) while the album pages that use it are open. */
object ReferenceCounter {
    private val counts = ConcurrentHashMap<String, Int>()

    @JvmStatic
    fun retain(id: String) {
        counts.merge(id, 1, Int::plus)
    }

    @JvmStatic
    fun release(id: String) {
        // Returning null drops the key. Releasing an id that has no entry changes nothing.
        counts.computeIfPresent(id) { _, n -> if (n > 1) n - 1 else null }
    }

    /** True while [id] has at least one holder. */
    @JvmStatic
    fun isCounted(id: String): Boolean = (counts[id] ?: 0) > 0
}
