/*
 * Tests TorbeTroDumper, which prints a TorbeTroStore as a binding count followed by a header for
 * each biz and one line per page. In a weighted store, pages are listed heaviest first by
 * CacheWeightCalculator. An unweighted store keeps insertion order, and a biz with no pages left
 * prints no header. Discard candidates are logged lightest first, with reason, target and rank,
 * and only when the page count exceeds the target.
 */
package torbetro

import com.ss.android.lark.torbetro.core.PageBiz
import com.ss.android.lark.torbetro.core.PageEvent
import com.ss.android.lark.torbetro.core.PageHost
import com.ss.android.lark.torbetro.core.PageKey
import com.ss.android.lark.torbetro.storage.CacheWeightCalculator
import com.ss.android.lark.torbetro.storage.TorbeTroStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import torbetro.debug.TorbeTroDumper

@RunWith(RobolectricTestRunner::class)
class TorbeTroDumperTest {
    private val chat = PageBiz("chat")
    private val calculator = CacheWeightCalculator()

    /** A page that was in front for [frontSeconds] and left [agoSeconds] ago, clicked [clicks] times. */
    private fun page(id: String, frontSeconds: Long, agoSeconds: Long, clicks: Int): PageHost {
        // Times are set back from the current clock; for example, frontSeconds 1800 and agoSeconds
        // 1 put onFront 1801 s ago and onBack 1 s ago.
        val now = System.currentTimeMillis()
        return PageHost(chat, PageKey(chat, id)).apply {
            onFront(now - (frontSeconds + agoSeconds) * 1000)
            onBack(now - agoSeconds * 1000)
            repeat(clicks) { onClick() }
        }
    }

    @Test
    fun describeListsEachBizHeaviestPageFirstAndUnweightedStoresInTheirOrder() {
        val weighted = TorbeTroStore()
        // The stale page spent 5 s in front, then 600 s in the background, with no clicks. The
        // busy one spent half an hour in front and has 8 clicks, so it weighs more even though it
        // is put second.
        val stale = page("stale", frontSeconds = 5, agoSeconds = 600, clicks = 0)
        val busy = page("busy", frontSeconds = 1800, agoSeconds = 1, clicks = 8)
        weighted.put(stale)
        weighted.put(busy)
        val text = TorbeTroDumper(calculator).describe(weighted)
        assertTrue(text, text.startsWith("binding count: 2\nBiz=chat cached count: 2\n"))
        assertTrue(text, text.indexOf("key=chat/busy") < text.indexOf("key=chat/stale"))
        assertTrue(text, text.contains("clicks=8"))

        val unweighted = TorbeTroStore(isWeighted = false).apply { put(stale); put(busy) }
        val plain = TorbeTroDumper(calculator).describe(unweighted)
        // Without weighting, stale stays ahead because it was put first.
        assertTrue(plain, plain.indexOf("key=chat/stale") < plain.indexOf("key=chat/busy"))
        // A biz whose pages are all gone has no header.
        unweighted.remove(stale.getPageKey()); unweighted.remove(busy.getPageKey())
        assertEquals("binding count: 0\n", TorbeTroDumper(calculator).describe(unweighted))
    }

    @Test
    fun weightGrowsWithTimeInFrontAndClicksAndFadesWhileInTheBackground() {
        val now = System.currentTimeMillis()
        // An hour in front, just left, with 10 clicks, gives a weight of 3.0 within 0.01.
        val fresh = calculator.computeDetail(page("a", 3600, 0, 10), now)
        assertEquals(3.0, fresh.weight, 0.01)
        // No time in front, no clicks and 100 s in the background give a decayed weight of
        // e^(-0.05 × 100) = e^-5 ≈ 0.0067.
        val old = calculator.computeDetail(page("b", 0, 100, 0), now)
        assertEquals(Math.exp(-0.05 * 100), old.weight, 0.01)
    }

    @Test
    fun discardCandidatesAreLoggedLightestFirstOnlyWhenTheCacheIsOverCapacity() {
        val store = TorbeTroStore()
        store.put(page("busy", 1800, 1, 8))
        store.put(page("stale", 5, 600, 0))
        val dumper = TorbeTroDumper(calculator)
        // Clears the log lines left from building the pages, so only the dumper's lines are
        // counted.
        ShadowLog.clear()
        // Two pages at a target of 2 are not over capacity, so nothing is logged.
        dumper.logDiscardCandidates(chat, store.getStorage(chat), 2, PageEvent.PAGE_ADDED)
        assertTrue(ShadowLog.getLogsForTag("TorbeTro.TorbeTroLogger").isEmpty())

        // At a target of 1, both pages are listed, not just the one over the limit, with the
        // lighter stale page first as rank 1/2.
        dumper.logDiscardCandidates(chat, store.getStorage(chat), 1, PageEvent.CAPACITY_CHANGED)
        val lines = ShadowLog.getLogsForTag("TorbeTro.TorbeTroLogger").map { it.msg }
        assertEquals(2, lines.size)
        assertTrue(lines[0], lines[0].contains("reason=CAPACITY_CHANGED target=1 rank=1/2 key=chat/stale"))
        assertTrue(lines[1], lines[1].contains("rank=2/2 key=chat/busy"))
    }
}
