/*
 * Measures SizeConstrainedLayout with exact specs to check how its width, height and maximum specs
 * size its single child. A percent spec is a fraction of the offered size and a pixel spec is an
 * absolute size, and the maximum is applied after either.
 */
package ui.sizing

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SizeConstrainedLayoutTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    @Test
    fun aPercentWidthAndAPixelHeightAreCappedByTheMaximum() {
        val layout = SizeConstrainedLayout(context)
        val card = View(context)
        layout.addView(card, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        layout.dialogWidth = SizeConstrainedLayout.SizeSpec.PercentSize(0.8f)
        layout.dialogHeight = SizeConstrainedLayout.SizeSpec.PixelSize(600)
        layout.maxHeight = SizeConstrainedLayout.SizeSpec.PixelSize(500)
        // Width is 0.8 × 1000 = 800. Height asks for 600, but the 500 maximum wins, and the layout
        // itself also measures 500 rather than the 700 offered.
        layout.measure(exactly(1000), exactly(700))
        assertEquals(800, card.measuredWidth)
        assertEquals(500, card.measuredHeight)
        assertEquals(500, layout.measuredHeight)
    }

    @Test
    fun anEmptyLayoutMeasuresLikeAFrame() {
        val layout = SizeConstrainedLayout(context)
        layout.measure(exactly(1000), exactly(700))
        assertEquals(1000, layout.measuredWidth)
    }

    @Test
    fun theLayoutHoldsOneChildOnly() {
        val layout = SizeConstrainedLayout(context)
        layout.addView(View(context))
        layout.addView(View(context), 0)
        layout.addView(View(context), 10, 10)
        // The indexed and sized addView overloads also leave the count at one, so every add path
        // keeps a single child.
        assertEquals(1, layout.childCount)
    }
}
