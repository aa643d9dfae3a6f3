// Stand-in for the whiteboard engine's graphic types (com.dravinix.wb_lib.type): a page's shapes
// as the native engine hands them out; a path is its actions (one byte each) and the points they
// take, two floats a point.
package com.dravinix.wb_lib.type

abstract class WbGraphic {
    class Path(
        val actions: ByteArray,
        val points: FloatArray,
    ) : WbGraphic() {
        /** A path action and the byte the engine writes for it. */
        enum class Action(val nativeByte: Byte) {
            MOVE_TO(0),
            LINE_TO(1),
            QUAD_TO(2),
            CUBIC_TO(3),
            CLOSE(4),
            END(5),
        }
    }
}
