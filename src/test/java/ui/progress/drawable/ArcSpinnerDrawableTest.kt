/*
 * Drives ArcSpinnerDrawable against a Canvas subclass that records each drawArc call instead of
 * drawing, then checks angles, stroke caps, shaders and track width. Progress is given as
 * fractions of the circle, from a start value to an end value. A nonzero colour draws a plain
 * butt-capped arc, while a zero colour draws a round-capped arc with a gradient shader built from
 * the two extra colours.
 */
package ui.progress.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.monitor.model.MonitorPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArcSpinnerDrawableTest {

    /** Keeps the start, sweep, cap and shader of each arc drawn. */
    private class ArcRecorder : Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
        /**
         * Each entry holds start angle, sweep, stroke cap and shader in that order, and the tests
         * read them by index.
         */
        val arcs = mutableListOf<List<Any?>>()
        override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
            arcs += listOf(startAngle, sweepAngle, paint.strokeCap, paint.shader)
        }
    }

    private val drawable = ArcSpinnerDrawable(MonitorPayload(limit = 100, category = 10))

    @Test
    fun progressBelowTheStartWrapsAroundTheCircle() {
        val canvas = ArcRecorder()
        drawable.drawProgress(canvas, Paint(), 0.8f, 0.2f, 0xFF00FF00.toInt(), 0, 0)
        // With start 0.8 and end 0.2, the arc starts at 0.8 × 360 = 288 degrees. It sweeps the
        // wrapped span 0.2 + 0.2 = 0.4 of the circle, which is 0.4 × 360 = 144 degrees.
        assertEquals(288f, canvas.arcs.single()[0] as Float, 0.01f)
        assertEquals(144f, canvas.arcs.single()[1] as Float, 0.01f)
        assertEquals(Paint.Cap.BUTT, canvas.arcs.single()[2])
    }

    @Test
    fun noColourDrawsARoundCappedGradientThatIsClearedAfterwards() {
        val canvas = ArcRecorder()
        val paint = Paint()
        drawable.drawProgress(canvas, paint, 0f, 0.5f, 0, 0xFFFF0000.toInt(), 0xFF0000FF.toInt())
        assertEquals(Paint.Cap.ROUND, canvas.arcs.single()[2])
        assertNotNull(canvas.arcs.single()[3])
        // The gradient is removed from the caller's paint after drawing, so the same paint carries
        // no shader into later draws.
        assertNull(paint.shader)

        val still = ArcRecorder()
        drawable.drawProgress(still, paint, 0.3f, 0.3f, 0, 0, 0)
        // Equal start and end values draw no arc at all.
        assertTrue(still.arcs.isEmpty())
    }

    @Test
    fun trackIsAsWideAsTheProgressStroke() {
        val paint = Paint()
        drawable.prepareCanvas(ArcRecorder(), drawable.startOffset)
        drawable.drawTrack(ArcRecorder(), paint, 0xFF888888.toInt())
        assertEquals(10f, paint.strokeWidth, 0.01f)
    }
}
