/*
 * Checks that the input cache keeps one input per request id, that putting null for a key already
 * filled leaves the earlier input in place, and that remove empties the entry.
 */
package torrivan

import com.valreria.mainbot.api.dortator.DortaTorInputContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DortaTorInputCacheTest {
    @Test
    fun aSentInputIsKeptByRequestUntilRemovedAndNullNeverReplacesIt() {
        val sent = DortaTorInputContent(content = "draw a cat")
        DortaTorInputCache.put("req-1", sent)
        DortaTorInputCache.put("req-1", null)
        assertEquals(sent, DortaTorInputCache.get("req-1"))
        // The cache is one shared object across tests, so this test uses its own key and removes
        // it at the end, leaving nothing behind for other tests.
        DortaTorInputCache.remove("req-1")
        assertNull(DortaTorInputCache.get("req-1"))
    }
}
