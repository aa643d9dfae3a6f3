/*
 * Drives a crop touch handler with synthetic one- and two-finger events over a 400 by 400 area and
 * reads back the crop rect it edits in place. One finger is forwarded as is to the touch listener.
 * Two fingers pinch-scale the crop about their centre, within a minimum and maximum width. A rect
 * left partly outside the bounds is animated back on the main looper, and the gesture-end callback
 * fires only once the rect has settled.
 */
package photoeditor

import android.graphics.RectF
import android.os.Looper
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CropTouchHandlerTest {
    private val bounds = RectF(0f, 0f, 400f, 400f)
    /**
     * Starts equal to the bounds, and the handler writes into this same object, which is why the
     * tests assert on it directly.
     */
    private val crop = RectF(bounds)
    /**
     * Collects every rect passed to onGestureEnd; changes reported during the gesture are ignored.
     */
    private val ended = ArrayList<RectF>()
    private val singleTouches = ArrayList<Int>()
    private val handler = CropTouchHandler(bounds, crop, object : CropTouchHandler.CropListener() {
        override fun onRectChanged(newRect: RectF) {}
        override fun onGestureEnd(rectF: RectF) {
            ended.add(rectF)
        }
    }, CropTouchHandler.TouchListener { singleTouches.add(it.action) })

    private fun event(action: Int, vararg xs: Float): MotionEvent {
        val ids = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it } }
        // Every pointer sits at y 200, the bounds' centre line, so a pinch changes only the
        // horizontal spacing and the vertical centre stays at 200.
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 200f } }
        return MotionEvent.obtain(0, 0, action, xs.size, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    private fun pinch(from: FloatArray, to: FloatArray) {
        handler.onTouchEvent(event(MotionEvent.ACTION_DOWN, from[0]))
        // The second finger goes down as pointer index 1, encoded into the action's pointer-index
        // bits.
        handler.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), *from))
        handler.onTouchEvent(event(MotionEvent.ACTION_MOVE, *from))
        handler.onTouchEvent(event(MotionEvent.ACTION_MOVE, *to))
        // Only the first finger is reported on the up event.
        handler.onTouchEvent(event(MotionEvent.ACTION_UP, to[0]))
    }

    @Test
    fun oneFingerGoesToTheTouchListener() {
        handler.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10f))
        handler.onTouchEvent(event(MotionEvent.ACTION_MOVE, 20f))
        handler.onTouchEvent(event(MotionEvent.ACTION_UP, 20f))
        assertEquals(listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP), singleTouches)
    }

    @Test
    fun pinchingOutStopsAtTheMaximumWidthAndEndsAtOnceWhenTheBoundsAreCovered() {
        pinch(floatArrayOf(100f, 300f), floatArrayOf(-500f, 900f))
        assertEquals(1000f, crop.width(), 0.01f)
        // The spacing grows from 200 to 1400, seven times, but the width stops at 1000; centred on
        // 200 that gives -300 to 700 on both axes.
        assertEquals(RectF(-300f, -300f, 700f, 700f), crop)
        // The rect covers the bounds, so the end is reported at once, with a rect equal to the
        // crop.
        assertEquals(listOf(RectF(crop)), ended)
    }

    @Test
    fun aShrunkRectMovedOutOfTheBoundsIsAnimatedBackIn() {
        // pinching in to a tenth stops at the minimum width; the fingers' centre moves 300 left
        pinch(floatArrayOf(100f, 300f), floatArrayOf(-110f, -90f))
        assertEquals(160f, crop.width(), 0.01f)
        // The centre ends at -100, so left is -100 minus half of 160.
        assertEquals(-180f, crop.left, 0.01f)
        // Part of the rect lies outside the bounds, so no end is reported until the snap-back
        // finishes.
        assertEquals(emptyList<RectF>(), ended)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The animation moves the rect right by 180 until its left edge meets the bounds; its size
        // and vertical position stay the same.
        assertEquals(RectF(0f, 120f, 160f, 280f), crop)
    }

    @Test
    fun theSnapBackReportsTheFinalRectOnceItEnds() {
        pinch(floatArrayOf(100f, 300f), floatArrayOf(-110f, -90f))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(RectF(0f, 120f, 160f, 280f)), ended)
    }
}
