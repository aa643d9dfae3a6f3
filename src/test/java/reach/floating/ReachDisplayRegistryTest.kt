/*
 * Tests how ReachDisplayRegistry finds the display for a banner anchor. Fake displays are
 * registered whose availability can be flipped. findAvailable must return a display only when
 * exactly one available display matches the anchor. The callback given to the constructor counts
 * the registry's change notices.
 */
package reach.floating

import android.content.Context
import bubble.banner.BubbleBannerAnchorInfo
import bubble.banner.BubbleBannerInput
import com.valreria.reach.api.ReachCloseReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import reach.ReachListener
import reach.ReachOutcome
import reach.ViewPair

class ReachDisplayRegistryTest {

    /**
     * The fake refuses to show or close and accepts every banner, so only its anchor and its
     * availability matter.
     */
    private class Display(override val session: BubbleBannerAnchorInfo?, var available: Boolean = true) : ReachDisplay {
        override val context: Context? = null
        override fun isAvailable() = available
        override fun tryShow(input: BubbleBannerInput, rspId: String, listener: ReachListener, viewPair: ViewPair, onBannerCreated: (String) -> Unit) = false
        override fun close(rspId: String, reason: ReachCloseReason) = false
        override fun createBanner(input: BubbleBannerInput): ReachOutcome = ReachOutcome.Accept
    }

    @Test
    fun onlyASingleAvailableDisplayOfTheAnchorIsFound() {
        var changes = 0
        val registry = ReachDisplayRegistry { changes++ }
        val anchor = BubbleBannerAnchorInfo("t1")
        val first = Display(anchor)
        // The second display gets a separate but equal anchor object, so anchors are matched by
        // value rather than by identity.
        val second = Display(BubbleBannerAnchorInfo("t1"))

        registry.register(first)
        // Registering the same display twice keeps one entry; two entries would make the lookup
        // see two matches.
        registry.register(first)
        assertSame(first, registry.findAvailable(anchor))

        registry.register(second)
        // Two available displays on one anchor are ambiguous, so no display is found.
        assertNull(registry.findAvailable(anchor))

        // Availability is read when findAvailable runs, so hiding the second display makes the
        // first the only match again.
        second.available = false
        assertSame(first, registry.findAvailable(anchor))
        assertNull(registry.findAvailable(BubbleBannerAnchorInfo("t2")))

        registry.unregister(first)
        assertNull(registry.findAvailable(anchor))
        assertFalse(registry.hasAvailable())
        second.available = true
        assertTrue(registry.hasAvailable())
        // 4 is the number of register and unregister calls made above.
        assertEquals(4, changes)
    }
}
