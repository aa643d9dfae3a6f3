/*
 * Wraps an Int as a pointer event kind without a separate object; the companion defines four
 * kinds, numbered 0 to 3.
 */
package touch.pointer

@JvmInline
value class PointerKind(val value: Int) {
    companion object {
        /**
         * Any other action
         */
        val kindUnknown = PointerKind(0)

        /**
         * [MotionEvent.ACTION_DOWN]
         */
        val kindDown = PointerKind(1)

        /**
         * [MotionEvent.ACTION_UP]
         */
        val kindUp = PointerKind(2)

        /**
         * [MotionEvent.ACTION_MOVE]
         */
        val kindMove = PointerKind(3)
    }
}
