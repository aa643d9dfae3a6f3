/*
 * Wraps one CurveData. For n points, its points array holds 2n floats, kept beside the action
 * bytes.
 */
package app.graphics.path

/**
 * One stretch of a drawn curve: its path actions (one byte each, the whiteboard engine's action
 * bytes) and the points they take, two floats a point.
 */
class CurveSegment(val data: CurveData) {
    class CurveData(val actions: ByteArray, val points: FloatArray)
}
