/*
 * Checks the whiteboard matrix helpers against real android.graphics.Matrix behaviour under
 * Robolectric. It covers point distance, float comparisons with a tolerance, the order in which a
 * value array and an initial matrix combine, and what a null value array does.
 */
package whiteboard.geometry

import android.graphics.Matrix
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatrixUtilsTest {

    @Test
    fun comparisonsUseTheTolerance() {
        // A 3-4-5 triangle: the distance from the origin to (3, 4) is 5.
        assertEquals(5f, MatrixUtils.distance(0f, 0f, 3f, 4f), 1e-6f)
        // 1.000001 is above 1 by less than the tolerance, so it does not count as greater.
        assertFalse(MatrixUtils.isGreaterThan(1.000001f, 1f))
        assertTrue(MatrixUtils.isGreaterThan(1.001f, 1f))
        // isLessThan is true on equal values, so within the tolerance it acts as "at most".
        assertTrue(MatrixUtils.isLessThan(1f, 1f))
        assertFalse(MatrixUtils.isLessThan(1.001f, 1f))
    }

    @Test
    fun buildMatrixAppliesTransBeforeInitial() {
        val initial = Matrix().apply { setScale(2f, 2f) }
        val trans = floatArrayOf(1f, 0f, 10f, 0f, 1f, 0f, 0f, 0f, 1f)
        val point = floatArrayOf(1f, 1f)
        // Trace of (1, 1): trans first moves it to (11, 1), then the doubling gives (22, 2). The
        // other order would give (12, 2).
        MatrixUtils.buildMatrix(trans, initial).mapPoints(point)
        assertArrayEquals(floatArrayOf(22f, 2f), point, 1e-4f)
    }

    @Test
    fun applyValuesWithoutTransCopiesInitial() {
        val initial = Matrix().apply { setTranslate(3f, 4f) }
        val target = Matrix().apply { setScale(9f, 9f) }
        // Matrix equality compares values, so the target's scale of 9 must have been replaced by
        // the initial translation.
        assertEquals(initial, MatrixUtils.applyValues(null, initial, target))
    }
}
