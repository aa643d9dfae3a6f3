package pointer.velocity

import androidx.compose.ui.input.pointer.util.a_2
import androidx.compose.ui.input.pointer.w_2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class VelocityEstimatorTest {
    @Test
    fun eachMoveOfAPointerSetsTheTrackersLastMoveTime() {
        val tracker = a_2()
        addMovementAt(tracker, w_2(100L, 0L, 0L, 0L, listOf(w_2.Historical(0L, 0L, 90L)), pressed = true, previousPressed = false), 0L)
        addMovementAt(tracker, w_2(180L, 0L, 0L, 0L, emptyList(), pressed = false, previousPressed = true), 0L)
        assertEquals(180L, tracker.d())
    }

    @Test
    fun aLeastSquaresFitFindsTheLineAndCapsTheDegreeAtThePointsGiven() {
        val line = fitPolynomial(floatArrayOf(0f, 1f, 2f, 3f), floatArrayOf(1f, 3f, 5f, 7f), 4, 1, FloatArray(2))
        assertArrayEquals(floatArrayOf(1f, 2f), line, 1e-4f)
        // Two points fix a line only, whatever degree is asked.
        val capped = fitPolynomial(floatArrayOf(1f, 2f), floatArrayOf(4f, 6f), 2, 3, FloatArray(4))
        assertArrayEquals(floatArrayOf(2f, 2f, 0f, 0f), capped, 1e-4f)
        assertThrows(IllegalArgumentException::class.java) { fitPolynomial(floatArrayOf(1f), floatArrayOf(1f), 1, 0, FloatArray(1)) }
        assertThrows(IllegalArgumentException::class.java) { fitPolynomial(floatArrayOf(), floatArrayOf(), 0, 1, FloatArray(2)) }
    }
}
