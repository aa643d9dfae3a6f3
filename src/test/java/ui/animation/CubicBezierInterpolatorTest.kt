/*
 * Tests CubicBezierInterpolator. The static cubicBezier evaluates one coordinate of the curve.
 * getInterpolation maps elapsed time to progress along the curve set by two control points.
 * Outputs near 1 snap to exactly 1 unless the clamp flag is passed. The instance keeps search
 * state between calls, and that state must not bend the result for an earlier input.
 */
package ui.animation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CubicBezierInterpolatorTest {

    @Test
    fun theCurveRunsFromZeroToOneAndFollowsItsControlPoints() {
        // Reading 0.5 as t over the points 0, 0, 1, 1 gives 3·0.25·0.5 + 0.125 = 0.375 + 0.125 =
        // 0.5.
        assertEquals(0.5, CubicBezierInterpolator.cubicBezier(0.5, 0.0, 0.0, 1.0, 1.0), 1e-9)
        val easeIn = CubicBezierInterpolator(0.42f, 0f, 1f, 1f)
        assertEquals(0f, easeIn.getInterpolation(0f), 1e-6f)
        val half = easeIn.getInterpolation(0.5f)
        // With control points (0.42, 0) and (1, 1), progress lags linear time, so half time gives
        // under 0.4.
        assertTrue("ease-in is behind linear at half time: $half", half < 0.4f)
        assertEquals(1f, easeIn.getInterpolation(1f), 0f)
    }

    @Test
    fun outputsNearOneSnapToOneAndRestartTheSearchUnlessClamped() {
        val snapping = CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1f)
        // Without the clamp flag, input 0.99 returns exactly 1 (zero tolerance).
        assertEquals(1f, snapping.getInterpolation(0.99f), 0f)
        // The search starts again from the beginning after a snap.
        assertEquals(0f, snapping.getInterpolation(0f), 1e-6f)

        val clamped = CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1f, true)
        // With the clamp flag, the same input stays strictly between 0.999 and 1.
        val nearEnd = clamped.getInterpolation(0.99f)
        assertTrue("unsnapped output $nearEnd", nearEnd > 0.999f && nearEnd < 1f)
    }

    @Test
    fun anEarlierInputAfterALaterOneMapsToItsOwnPointOfTheCurve() {
        val reused = CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1f, true)
        reused.getInterpolation(0.99f)
        // A fresh instance is the reference. After the reused one has handled 0.99, its result at
        // 0.1 must match exactly, so leftover search position never changes the output.
        assertEquals(CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1f, true).getInterpolation(0.1f), reused.getInterpolation(0.1f), 0f)
    }
}
