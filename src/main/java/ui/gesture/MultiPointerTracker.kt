/*
 * Records up to two touch pointers per gesture, keeping the start, previous and current position
 * for each slot, and reports changes to one TransformListener. onTouchEvent is the single entry
 * point. A down or a change in finger count re-records every slot, so start, previous and current
 * coincide. A move only shifts current into previous. When the last finger lifts or the gesture is
 * cancelled, the gesture ends and every array is cleared. The listener reads the fields directly
 * inside its callbacks, so their values only hold during those calls.
 */
package ui.gesture

import android.view.MotionEvent

class MultiPointerTracker {

    private var active: Boolean = false
    /**
     * Number of slots filled by the last recording; moves leave it unchanged.
     */
    var pointerCount: Int = 0
        private set
    /**
     * Set to pointerCount before each recording or move update, so after a move the two are equal.
     */
    var previousPointerCount: Int = 0
        private set

    /**
     * Pointer id per slot, -1 for an empty slot; slot order follows the pointer index order of the
     * event that recorded them.
     */
    private val pointerIds: IntArray = IntArray(MAX_POINTERS)
    val startX: FloatArray = FloatArray(pointerIds.size)
    val startY: FloatArray = FloatArray(pointerIds.size)
    val currentX: FloatArray = FloatArray(pointerIds.size)
    val currentY: FloatArray = FloatArray(pointerIds.size)
    val previousX: FloatArray = FloatArray(pointerIds.size)
    val previousY: FloatArray = FloatArray(pointerIds.size)

    var listener: TransformListener<MultiPointerTracker>? = null

    /**
     * Maps a tracking slot to a pointer index of the event. On [MotionEvent.ACTION_UP] and
     * [MotionEvent.ACTION_POINTER_UP] the pointer being lifted is skipped.
     *
     * @return the pointer index, or -1 if there is none for this slot
     */
    private fun findValidPointerIndex(ev: MotionEvent, index: Int): Int {
        val pointerCount = ev.pointerCount
        val actionMasked = ev.actionMasked
        val actionIndex = ev.actionIndex
        // Example: ACTION_POINTER_UP with two fingers and actionIndex 0 maps slot 0 to index 1,
        // and slot 1 to index 2, which is past the count and yields -1, leaving one tracked
        // finger.
        var dstIndex = index

        // Skip the pointer that is going up
        if ((actionMasked == MotionEvent.ACTION_UP ||
                    actionMasked == MotionEvent.ACTION_POINTER_UP) && dstIndex >= actionIndex
        ) {
            dstIndex++
        }

        // return -1 if index exceeds pointerCount
        return if (dstIndex >= pointerCount) {
            -1
        } else dstIndex
    }

    /**
     * Resets the states.
     */
    private fun reset() {
        active = false
        pointerCount = 0
        previousPointerCount = 0
        for (i in 0 until MAX_POINTERS) {
            pointerIds[i] = -1
            startX[i] = 0.0f
            startY[i] = 0.0f
            currentX[i] = 0.0f
            currentY[i] = 0.0f
            previousX[i] = 0.0f
            previousY[i] = 0.0f
        }
    }

    private fun onGestureBegin() {
        active = true
        // On ACTION_DOWN this runs before recordAllPointers, so the listener is called before this
        // gesture's pointers are recorded.
        listener?.onTransformUpdate(this)
    }

    private fun onGestureEnd() {
        listener?.onTransformEnd(this)
        // The listener reads the final values before they are cleared.
        reset()
    }

    private fun onGestureUpdateNotify() {
        listener?.onTransformBegin(this)
    }

    private fun updatePointers(ev: MotionEvent) {
        previousPointerCount = pointerCount

        for (i in 0 until MAX_POINTERS) {
            // Pointers are matched by id, so a slot keeps following the same finger even if event
            // indices shift.
            val index = ev.findPointerIndex(pointerIds[i])
            if (index != -1) {
                previousX[i] = currentX[i]
                previousY[i] = currentY[i]
                currentX[i] = ev.getX(index)
                currentY[i] = ev.getY(index)
            }
        }
    }

    /**
     * 记录所有的手指
     * @param ev
     */
    private fun recordAllPointers(ev: MotionEvent) {

        when (ev.action) {
        }

        previousPointerCount = pointerCount
        pointerCount = 0

        for (i in 0 until MAX_POINTERS) {
            val index = findValidPointerIndex(ev, i)
            if (index == -1) {
                pointerIds[i] = -1
                continue
            }
            pointerIds[i] = ev.getPointerId(index)
            previousX[i] = ev.getX(index)
            startX[i] = previousX[i]
            currentX[i] = startX[i]
            previousY[i] = ev.getY(index)
            startY[i] = previousY[i]
            currentY[i] = startY[i]
            pointerCount++
        }
    }

    fun onTouchEvent(ev: MotionEvent): Boolean {

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                this.onGestureBegin()
                this.recordAllPointers(ev)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                recordAllPointers(ev)
                onGestureUpdateNotify()
            }
            MotionEvent.ACTION_MOVE -> {
                updatePointers(ev)
                listener?.onTransformBegin(this)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                recordAllPointers(ev)
                // An up that leaves at least one finger re-records the remaining ones as a fresh
                // start point for the listener.
                if (pointerCount == 0) {
                    onGestureEnd()
                } else {
                    onGestureUpdateNotify()
                }
            }
            MotionEvent.ACTION_UP -> {
                recordAllPointers(ev)
                if (pointerCount == 0) {
                    onGestureEnd()
                } else {
                    onGestureUpdateNotify()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                onGestureEnd()
            }
        }

        return true
    }

    companion object {

        private const val MAX_POINTERS = 2
    }
}
