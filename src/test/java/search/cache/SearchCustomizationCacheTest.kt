/*
 * Checks that SearchCustomizationCache passes pause, resume and dispose, in insertion order, to
 * the BlockitLifecycle listeners registered for each entry's block id. Clearing empties the cache.
 */
package search.cache

import com.norriren.component.blockit.BlockitLifecycle
import com.ss.android.lark.search.dto.info.SearchCustomizationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SearchCustomizationCacheTest {
    @Test
    fun cachedBlocksFollowThePageAndAreDisposedWhenTheCacheIsCleared() {
        val steps = ArrayList<String>()
        for (id in listOf(1L, 2L)) {
            BlockitLifecycle.register(id, object : BlockitLifecycle.Listener {
                override fun onPause() { steps.add("pause $id") }
                override fun onResume() { steps.add("resume $id") }
                override fun onDispose() { steps.add("dispose $id") }
            })
        }
        val first = SearchCustomizationInfo()
        val second = SearchCustomizationInfo()
        val cache = SearchCustomizationCache()
        cache[first, 1L] = "block one"
        cache[second, 2L] = "block two"
        // An entry with no block id gets no lifecycle calls.
        cache[SearchCustomizationInfo(), null] = "no block"

        assertEquals("block one", cache[first])
        cache.pauseAll()
        cache.resumeAll()
        cache.clear()

        assertEquals(listOf("pause 1", "pause 2", "resume 1", "resume 2", "dispose 1", "dispose 2"), steps)
        assertNull(cache[first])
        // A second clear adds no steps, so blocks that were already disposed are not disposed
        // again.
        cache.clear()
        assertEquals(6, steps.size)
    }
}
