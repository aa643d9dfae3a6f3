/*
 * Tests QuanoRenConnectionCache under the remote-debug gate. A connection is stored under its URL
 * percent-decoded and stripped of its query, so encoded or differently queried forms of one page
 * reach the same entry. The tests run their code inside withGates with the gate named; called with
 * no gate, the cache must neither store nor find anything.
 */
package quanoren.cache

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.withGates

@RunWith(RobolectricTestRunner::class)
class QuanoRenConnectionCacheTest {

    private val gate = "openplatform.browser.remote.debug.client_enable"

    @After
    fun tearDown() = withGates(gate) {
        QuanoRenConnectionCache.removeConnection("https://app.test/page")
    }

    @Test
    fun connectionsAreKeyedByTheDecodedUrlWithoutQuery() = withGates(gate) {
        QuanoRenConnectionCache.cacheConnection("https://app.test/page?x=1", "app", "c1", "s1")
        val found = QuanoRenConnectionCache.getConnection("https%3A%2F%2Fapp.test%2Fpage%3Fy%3D2")
        assertEquals(QuanoRenConnectionCache.DebugConnection("app", "c1", "s1"), found)

        // The same key replaces the c1 entry.
        QuanoRenConnectionCache.cacheConnection("https://app.test/page", "app", "c2", "s2")
        // removeConnection returns the entry it took out, here the replacement c2, even when asked
        // with a different query.
        assertEquals("c2", QuanoRenConnectionCache.removeConnection("https://app.test/page?z")?.connId)
        assertNull(QuanoRenConnectionCache.getConnection("https://app.test/page"))
    }

    @Test
    fun aClosedGateStoresAndFindsNothing() {
        // Cached with the gate closed; the lookup below shows nothing was kept.
        withGates { QuanoRenConnectionCache.cacheConnection("https://app.test/page", "app", "c1", "s1") }
        withGates(gate) {
            assertNull(QuanoRenConnectionCache.getConnection("https://app.test/page"))
            QuanoRenConnectionCache.cacheConnection("https://app.test/page", "app", "c1", "s1")
        }
        // With the gate closed again, removal returns null even though an entry was stored just
        // above; tearDown clears that entry.
        withGates { assertNull(QuanoRenConnectionCache.removeConnection("https://app.test/page")) }
    }
}
