/*
 * Builds selection handles through the two factories, binds one to a text, and lays both out at a
 * point. It then hands them to the overlay and checks heights, positions and the overlay's child
 * count. The start and end handles share one factory and one point, so only their type accounts
 * for where each lands.
 */
package selectionui

import android.graphics.Point
import android.widget.FrameLayout
import android.widget.TextView
import com.norriren.common_selection.SelectionContainer
import com.norriren.common_selection.SelectionPoint
import com.norriren.common_selection.SelectionStrategyRegistry
import com.norriren.common_selection.selectionhandle.SelectionHandleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selectionui.CircleHandleFactory
import selectionui.DefaultSelectionOverlay
import selectionui.ImageHandleFactory

/** A selection's handles: made by a factory, placed at a point, sized to the line, drawn by the overlay's proxies. */
@RunWith(RobolectricTestRunner::class)
class SelectionHandlesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun handlesFollowTheSelectionAndTheOverlayDrawsThem() {
        val container = SelectionContainer(context)
        val factory = CircleHandleFactory()
        val start = factory.createHandle(context, SelectionHandleType.START)
        val end = factory.createHandle(context, SelectionHandleType.END)
        // Both handles are added with a height of 0, so the height asserted after binding comes
        // from bindSelection, not from these layout params.
        container.addView(start.getView(), FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 0))
        container.addView(end.getView(), FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 0))

        val text = TextView(context).apply { text = "hello" }
        // SelectionPoint(text, 0) is offset 0 of "hello"; the registry's shared instance supplies
        // the strategy.
        start.bindSelection(SelectionPoint(text, 0), SelectionStrategyRegistry.instance)
        // The start handle is as tall as the line, the circle, its padding and the gap.
        assertTrue(start.getView().layoutParams.height > text.lineHeight)

        // Placed at the same point, the start handle ends up above the end handle, so each handle
        // offsets its view from the point according to its type.
        start.layoutAt(container, Point(100, 200), 0f)
        end.layoutAt(container, Point(100, 200), 0f)
        assertTrue(start.getView().y < end.getView().y)
        // A touch on the handle maps back to a point of the text.
        assertTrue(end.getHandlePoint(50f, 60f).y < 60)

        val overlayParent = FrameLayout(context)
        // The overlay gets its factory through the lambda and adds the handle views to
        // overlayParent.
        val overlay = DefaultSelectionOverlay(overlayParent) { factory }
        overlay.show(start, end)
        assertEquals(2, overlayParent.childCount)
        // Showing the same pair a second time still leaves two children, so show does not stack
        // duplicates; clear then removes both.
        overlay.show(start, end)
        assertEquals(2, overlayParent.childCount)
        overlay.clear()
        assertEquals(0, overlayParent.childCount)
    }

    @Test
    fun imageHandlesComeInBothDirections() {
        val factory = ImageHandleFactory()
        val start = factory.createHandle(context, SelectionHandleType.START)
        val end = factory.createHandle(context, SelectionHandleType.END)
        // Each image handle gets its own parent, so comparing x positions compares only the offset
        // each type applies around the same point.
        start.layoutAt(FrameLayout(context), Point(100, 100), 0f)
        end.layoutAt(FrameLayout(context), Point(100, 100), 0f)
        // The start handle's tip is on its right, the end handle's on its left.
        assertTrue(start.getView().x < end.getView().x)
    }
}
