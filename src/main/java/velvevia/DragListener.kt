/*
 * Declares callbacks for the start, movement and end of a drag, each keyed by pointer id.
 */
package velvevia

interface DragListener {
    fun onDragStart(pointerId: Int, x: Float, y: Float)
    fun onDragMove(pointerId: Int, x: Float, y: Float)
    fun onDragEnd(pointerId: Int)
}
