/*
 * Tests two parts of the velocity estimate: that VelocityTracker stamps its last move time from
 * each pointer change, and fitPolynomial's least-squares fit. The file-level suppression lets the
 * tests reach members of the Compose pointer classes that are not visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class)

package pointer.velocity

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.util.VelocityTracker
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class VelocityEstimatorTest {
    @Test
    fun eachMoveOfAPointerSetsTheTrackersLastMoveTime() {
        val tracker = VelocityTracker()
        // The first change has time 100 with a history sample at 90; the second, at 180, lifts the
        // pointer and still sets the time.
        addMovementAt(tracker, PointerInputChange(PointerId(0L), 100L, Offset.Zero, pressed = true, 1f, 0L, Offset.Zero, previousPressed = false, false, PointerType.Touch, listOf(HistoricalChange(90L, Offset.Zero, Offset.Zero)), Offset.Zero, Offset.Zero), Offset.Zero)
        addMovementAt(tracker, PointerInputChange(PointerId(0L), 180L, Offset.Zero, pressed = false, 0L, Offset.Zero, previousPressed = true, false), Offset.Zero)
        assertEquals(180L, tracker.lastMoveEventTimeStamp)
    }

    @Test
    fun aLeastSquaresFitFindsTheLineAndCapsTheDegreeAtThePointsGiven() {
        // Points on y = 1 + 2x give the coefficients lowest power first: 1, then 2.
        val line = fitPolynomial(floatArrayOf(0f, 1f, 2f, 3f), floatArrayOf(1f, 3f, 5f, 7f), 4, 1, FloatArray(2))
        assertArrayEquals(floatArrayOf(1f, 2f), line, 1e-4f)
        // Two points fix a line only, whatever degree is asked.
        val capped = fitPolynomial(floatArrayOf(1f, 2f), floatArrayOf(4f, 6f), 2, 3, FloatArray(4))
        // The line through (1, 4) and (2, 6) has intercept 2 and slope 2, and the unused higher
        // coefficients stay 0.
        assertArrayEquals(floatArrayOf(2f, 2f, 0f, 0f), capped, 1e-4f)
        // A degree of 0, or zero sample points, is rejected.
        assertThrows(IllegalArgumentException::class.java) { fitPolynomial(floatArrayOf(1f), floatArrayOf(1f), 1, 0, FloatArray(1)) }
        assertThrows(IllegalArgumentException::class.java) { fitPolynomial(floatArrayOf(), floatArrayOf(), 0, 1, FloatArray(2)) }
    }
}
