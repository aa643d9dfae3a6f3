/*
 * Checks the tap listener. A DOWN starts a tap; an UP close to the start ends it quietly, and an
 * UP far away reports its end point through onMoved. When drag is allowed, when the view is
 * clickable, or when view and event are null, the listener returns false so the touch passes on.
 */
package touch.listener

import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TapTouchListenerTest {
    private val moves = mutableListOf<Pair<Float, Float>>()
    private var dragAllowed = false
    private val listener = object : TapTouchListener() {
        override fun isDragAllowed() = dragAllowed
        override fun onMoved(endX: Float, endY: Float) {
            moves += endX to endY
        }
    }
    private val view = View(RuntimeEnvironment.getApplication())

    private fun touch(action: Int, x: Float, y: Float) =
        listener.onTouch(view, MotionEvent.obtain(0L, 0L, action, x, y, 0))

    @Test
    fun aTapThatEndsElsewhereReportsWhereItEnded() {
        assertTrue(touch(MotionEvent.ACTION_DOWN, 10f, 10f))
        assertTrue(touch(MotionEvent.ACTION_UP, 12f, 11f))
        assertTrue(touch(MotionEvent.ACTION_DOWN, 10f, 10f))
        // This tap moves 190 px in x, against 2 and 1 px in the first tap, so only this one
        // reaches onMoved.
        touch(MotionEvent.ACTION_UP, 200f, 10f)
        assertEquals(listOf(200f to 10f), moves)
    }

    @Test
    fun whenDragIsAllowedOrTheViewTakesTheTouchTheListenerLetsItGo() {
        dragAllowed = true
        assertFalse(touch(MotionEvent.ACTION_DOWN, 10f, 10f))
        view.isClickable = true
        assertFalse(touch(MotionEvent.ACTION_DOWN, 10f, 10f))
        assertFalse(listener.onTouch(null, null))
    }
}
