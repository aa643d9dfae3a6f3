/*
 * Checks how whiteboard path data becomes an android Path. Each action byte consumes its own
 * points from one flat coordinate array. The six-value affine form becomes a Matrix that is then
 * applied to the path. Results are read with exact computeBounds and compared as a RectF.
 */
package whiteboard.geometry

import android.graphics.Path
import android.graphics.RectF
import app.graphics.path.CurveSegment
import com.dravinix.wb_lib.type.WbGraphic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WbPathUtilsTest {
    private val move = WbGraphic.Path.Action.MOVE_TO.nativeByte
    private val line = WbGraphic.Path.Action.LINE_TO.nativeByte

    // Job: curve segments become one path, each action taking its own points.
    @Test
    fun segmentsBuildOnePath() {
        // MOVE_TO takes (0, 0) and LINE_TO takes (10, 20), so the bounds run from the origin to
        // (10, 20).
        val segment = CurveSegment(CurveSegment.CurveData(byteArrayOf(move, line), floatArrayOf(0f, 0f, 10f, 20f)))
        val path = WbPathUtils.buildPath(listOf(segment), Path())
        val bounds = RectF().also { path.computeBounds(it, true) }
        assertEquals(RectF(0f, 0f, 10f, 20f), bounds)
    }

    // The affine form [a b c d e f] reads as scale/skew then translation; a short array gives no matrix.
    @Test
    fun affineFormBecomesMatrixAndTransformsPath() {
        val graphic = WbGraphic.Path(byteArrayOf(move, line), floatArrayOf(0f, 0f, 1f, 1f))
        val path = WbPathUtils.transformedPath(graphic, floatArrayOf(2f, 0f, 0f, 2f, 10f, 20f), Path())
        val bounds = RectF().also { path.computeBounds(it, true) }
        // Trace: the unit square corner (1, 1) doubled gives (2, 2). Adding the translation (10,
        // 20) moves the box to (10, 20)-(12, 22).
        assertEquals(RectF(10f, 20f, 12f, 22f), bounds)
        assertNull(WbPathUtils.toMatrix(floatArrayOf(1f, 2f)))
    }
}
