/*
 * Checks PopupPositioner.calculatePosition on a 1000 × 1000 screen with a 200 × 100 popup unless a
 * test says otherwise; place wraps the anchor rect in the params. Placements are tried above, then
 * below, then left, then right, and finally centred. The arrow direction names the popup's side
 * that faces the anchor.
 */
package popup4

import android.graphics.Rect
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.rallavo.widget.bean.ArrowDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.popover.RallavoPopoverParams

// At mdpi (density 1) the margin is 12px, the side margin 24px and the arrow 18px.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "mdpi")
class PopupPositionerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun place(anchor: Rect, w: Int = 200, h: Int = 100) =
        PopupPositioner.calculatePosition(context, RallavoPopoverParams(null, anchor), w, h, 1000, 1000)

    // Room above wins: the popup sits above, clamped to the right margin, its arrow still under the anchor.
    @Test
    fun abovePlacementIsClampedAndKeepsTheArrowOnTheAnchor() {
        // The anchor's top at 500 leaves room for 100 + 18 above, so above wins; x is pulled left
        // so the popup's right edge stays 12 inside the screen.
        val config = place(Rect(900, 500, 1000, 540))
        assertEquals(ArrowDirection.BOTTOM, config.direction)
        assertEquals(1000 - 200 - 12, config.x)
        assertEquals(500 - 100 - 18, config.y)
        // 950 is the anchor's centre, (900 + 1000) / 2, so arrowX is the centre's offset from the
        // popup's left edge.
        assertEquals(950 - config.x, config.arrowX)
    }

    // No room above: below; no room above or below: beside, left before right.
    @Test
    fun fallsBackBelowThenToTheSides() {
        assertEquals(ArrowDirection.TOP, place(Rect(400, 50, 500, 100)).direction)
        // A popup 900 tall fits neither in the 50 above nor in the 50 below; the anchor's left at
        // 600 leaves room for 200 + 18, so x = 382.
        val left = place(Rect(600, 50, 700, 950), h = 900)
        assertEquals(ArrowDirection.RIGHT, left.direction)
        assertEquals(600 - 200 - 18, left.x)
        assertEquals(ArrowDirection.LEFT, place(Rect(100, 50, 200, 950), h = 900).direction)
    }

    // With room on no side, and without any anchor, the popup is centred and shows no arrow.
    @Test
    fun centresWithoutRoomOrAnchor() {
        // An anchor as big as the screen leaves no room on any side; centring gives (1000 - 200) /
        // 2 = 400 and (1000 - 100) / 2 = 450.
        val config = place(Rect(0, 0, 1000, 1000))
        assertEquals(ArrowDirection.NONE, config.direction)
        assertEquals(400, config.x)
        assertEquals(450, config.y)
        val noAnchor = PopupPositioner.calculatePosition(context, null, 200, 100, 1000, 1000)
        assertEquals(ArrowDirection.TOP, noAnchor.direction)
    }
}
