/*
 * Checks that both source card layouts inflate into the given parent, add themselves to it, and
 * expose their views through the SourceCardViews interface. The short card is added first, at
 * index 0. Sizes are dp values scaled by display density and truncated by toInt: 240 dp wide for
 * the short card and 284 dp tall for the other.
 */
package ui.sourcecard

import android.content.Context
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SourceCardViewTest {

    @Test
    fun bothCardLayoutsAreAddedToTheirParentWithTheirOwnSize() {
        val context = RuntimeEnvironment.getApplication()
        val density = context.resources.displayMetrics.density
        val parent = FrameLayout(context)
        val short: SourceCardViews = SourceCardView(context, parent)
        val tall: SourceCardViews = SourceCardViewAlt(context, parent)
        assertEquals(2, parent.childCount)
        assertSame(parent.getChildAt(0), short.contentView)
        assertSame(short.contentView, short.titleView.parent)
        assertEquals((240 * density).toInt(), short.widgetWidth)
        assertEquals((284 * density).toInt(), tall.widgetHeight)
        assertSame(tall.contentView, tall.ciciSourceIcon.parent)
    }
}
