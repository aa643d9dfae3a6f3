/*
 * Exercises PrefetchRecyclePool, which inflates views of a layout ahead of time and hands each one
 * out once through acquirePrefetchedView. Prefetch requests only produce views after the main
 * looper is idled, so each test idles it before counting. The tests also fix a per-layout lifetime
 * cap of 200 prefetches: taking views does not free room under it, and clearAll resets it.
 */
package recyclepool

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrefetchRecyclePoolTest {
    private val pool = PrefetchRecyclePool(RuntimeEnvironment.getApplication())
    private val layout = R.layout.vc_specific_reaction_item

    /**
     * Drains the pool for the layout and returns how many views came out, leaving the pool empty
     * for that layout.
     */
    private fun taken(): Int {
        var count = 0
        while (pool.acquirePrefetchedView(layout) != null) count++
        return count
    }

    @Test
    fun prefetchedViewsAreHandedOutOnceEach() {
        assertNull(pool.acquirePrefetchedView(layout))
        pool.prefetch(layout, 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(pool.acquirePrefetchedView(layout))
        // Three were prefetched and one was already taken, which leaves 2.
        assertEquals(2, taken())
    }

    @Test
    fun aLayoutIsPrefetchedAtMostTwoHundredTimesEvenAfterItsViewsAreTaken() {
        // 150 + 80 = 230 views are asked for, but only 200 are made, because the cap counts
        // requests over the pool's life.
        pool.prefetch(layout, 150)
        pool.prefetch(layout, 80)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(200, taken())
        // All 200 views have been taken, yet the cap is still spent: 5 more yield nothing, and a
        // count of 0 adds nothing either.
        pool.prefetch(layout, 5)
        pool.prefetch(layout, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, taken())
    }

    @Test
    fun clearingDropsTheViewsAndTheCounts() {
        pool.prefetch(layout, 200)
        // clearAll runs before the looper is idled, so none of the 200 pending views arrive. It
        // also resets the count, so 2 more can be prefetched afterwards.
        pool.clearAll()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, taken())
        pool.prefetch(layout, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, taken())
    }
}
