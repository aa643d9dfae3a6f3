/*
 * Geometry helpers for point distance, float comparison with a small tolerance, and composing a
 * 3x3 transform from a nine-value array onto a base matrix.
 */
package whiteboard.geometry

import android.graphics.Matrix
import kotlin.math.sqrt

object MatrixUtils {

  fun distance(px: Float, py: Float, x: Float, y: Float): Float {
    val dx = px - x
    val dy = py - y
    return sqrt(dx * dx + dy * dy)
  }

  fun isGreaterThan(a: Float, b: Float): Boolean {
    return a - b > 1e-5f
  }

  fun isLessThan(a: Float, b: Float): Boolean {
    return a - b < 1e-5f
  }

  fun buildMatrix(
    trans: FloatArray?,
    initial: Matrix,
  ): Matrix {
    return applyValues(trans, initial, Matrix())
  }

  fun applyValues(
    trans: FloatArray?,
    initial: Matrix,
    matrix: Matrix,
  ): Matrix {
    matrix.set(initial)
    if (trans == null) return matrix
    val transMat = Matrix()
    transMat.setValues(trans)
    // preConcat gives initial × trans, so points are mapped by trans first and then by initial; a
    // null trans returns a copy of initial.
    matrix.preConcat(transMat)
    return matrix
  }
}
