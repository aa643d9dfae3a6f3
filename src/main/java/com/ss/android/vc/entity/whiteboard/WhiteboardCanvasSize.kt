/*
 * Mutable width and height of a whiteboard canvas, both zero until set.
 */
package com.ss.android.vc.entity.whiteboard

/** A whiteboard canvas's size in the board's own units. */
class WhiteboardCanvasSize {
    var width: Int = 0
    var height: Int = 0
}
