/*
 * Fills a six-entry cache, reads one key, rewrites another and then overflows the cache before
 * checking what survives. The check runs both in this instance and in fresh instances opened on
 * the same name. That shows the entries are stored and not held only in this object.
 */
package webres.cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The web resource cache keeps at most its size, evicting the least recently read entries first. */
@RunWith(RobolectricTestRunner::class)
class CacheManager2Test {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aFullCacheEvictsTheLeastRecentlyReadEntries() {
        val cache = CacheManager2(context, "web_res_test", 6)
        (1..6).forEach {
            cache.put("k$it", "v$it")
            // The pauses keep each write's time distinct, so the order of recency is strict.
            Thread.sleep(2)
        }
        cache.get("k1")
        Thread.sleep(2)
        cache.put("k2", "new")
        cache.put("k7", "v7")

        // the five least recently used went: k3..k6, then k1 (read before k2 was rewritten)
        assertEquals(mapOf("k2" to "new", "k7" to "v7"), cache.getAll())
        assertNull(CacheManager2(context, "web_res_test", 6).get("k3"))
        assertEquals(mapOf("k2" to "new", "k7" to "v7"), CacheManager2(context, "web_res_test", 6).getAllByGroup(0))
    }
}
