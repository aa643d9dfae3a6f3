/*
 * An immutable segment whose endpoint coordinates are read through accessor methods rather than
 * properties.
 */
package geometry

/** A line segment in the plane, from (x1, y1) to (x2, y2). */
class Segment2(private val x1: Double, private val y1: Double, private val x2: Double, private val y2: Double) {
    fun x1(): Double = x1
    fun y1(): Double = y1
    fun x2(): Double = x2
    fun y2(): Double = y2
}
