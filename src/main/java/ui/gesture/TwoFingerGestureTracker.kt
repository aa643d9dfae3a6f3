/*
 * Turns MultiPointerTracker callbacks into gesture values: pan deltas of the average finger
 * position, pinch scale between the first two fingers, their center, and a one-time single-finger
 * direction. Each begin callback from the tracker recomputes these fields and then notifies every
 * registered listener with this tracker, so listeners read the fields during that call. Update
 * callbacks are forwarded unchanged. End callbacks are forwarded before all fields are reset for
 * the next gesture. Directions passed to recordDirection are never chosen afterwards.
 */
package ui.gesture

import android.view.MotionEvent
import java.util.LinkedList

/**
 * A two-finger gesture detector that translates [MultiPointerTracker] events to
 * two-finger gestures.
 *
 * Only the first two pointers are tracked.
 */
class TwoFingerGestureTracker : TransformListener<MultiPointerTracker> {

    /**
     * Listeners are called in registration order; adding one twice makes it receive each callback
     * twice.
     */
    private val listeners: LinkedList<TransformListener<TwoFingerGestureTracker>> = LinkedList()
    private val detector: MultiPointerTracker = MultiPointerTracker()
    /**
     * Excluded directions; the list persists across gestures because reset does not clear it.
     */
    private val directions: ArrayList<Int> = ArrayList()

    private var scale: Float = 1.0f
    /**
     * Sum of deltaX since the gesture start or the last reset; it drives direction detection.
     */
    var accumulatedDx: Float = 0.toFloat()
        private set
    var accumulatedDy: Float = 0.toFloat()
        private set
    var centerX: Float = 0.toFloat()
        private set
    var centerY: Float = 0.toFloat()
        private set
    var deltaX: Float = 0.toFloat()
        private set
    var deltaY: Float = 0.toFloat()
        private set
    var scaleDelta: Float = 1.0f
        private set
    /**
     * Stays UNDECIDED until single-finger motion passes the threshold; multi-finger frames set
     * NO_DIRECTION.
     */
    var direction = DIRECTION_UNDECIDED
        private set

    init {

        // Registers itself so every touch routed through onTouchEvent comes back into the
        // transform callbacks.
        this.detector.listener = this
    }

    fun addListener(listener: TransformListener<TwoFingerGestureTracker>) {
        listeners.add(listener)
    }

    /**
     * 记录不再参与判断的方向
     */
    fun recordDirection(dir: Int) {
        if (!directions.contains(dir)) {
            directions.add(dir)
        }
    }

    /**
     * Tells whether more than one finger is currently tracked.
     *
     * @return `true` if more than one finger is tracked, otherwise `false`.
     */
    fun isMultiTouch(): Boolean {
        return detector.pointerCount > 1
    }

    // 手指数是否发生了变化
    fun hasPointerChanged(): Boolean {
        return detector.pointerCount != detector.previousPointerCount
    }

    // 是否处于单指触摸状态
    fun isSinglePointer(): Boolean {
        return detector.pointerCount == 1
    }

    /**
     * Handles touch event and translates to two-finger gesture.
     */
    fun onTouchEvent(ev: MotionEvent): Boolean {
        return detector.onTouchEvent(ev)
    }

    override fun onTransformBegin(target: MultiPointerTracker) {
        if (!isSinglePointer()) {
            val startDx = target.startX[1] - target.startX[0]
            val startDy = target.startY[1] - target.startY[0]
            val dx = target.currentX[1] - target.currentX[0]
            val dy = target.currentY[1] - target.currentY[0]
            val lastDx = target.previousX[1] - target.previousX[0]
            val lastDy = target.previousY[1] - target.previousY[0]
            val startDist = Math.hypot(startDx.toDouble(), startDy.toDouble()).toFloat()
            val dist = Math.hypot(dx.toDouble(), dy.toDouble()).toFloat()

            // The previous event's scale, from its positions. A finger down or up records the
            // pointers again (even when two stay tracked), so previous equals start and it is 1.
            val lastScale = Math.hypot(lastDx.toDouble(), lastDy.toDouble()).toFloat() / startDist
            scale = dist / startDist
            // Example: a start distance of 100, previous 120 and current 150 gives scale 1.5,
            // lastScale 1.2 and scaleDelta 1.25.
            scaleDelta = scale / lastScale

            centerX = average(target.currentX, target.pointerCount)
            centerY = average(target.currentY, target.pointerCount)
        } else {
            scale = 1.0f;
            scaleDelta = 1.0f;
        }

        // The pan delta is the change in average finger position; for example, two fingers moving
        // 10 and 20 to the right give deltaX 15.
        deltaX = average(target.currentX, target.pointerCount) - average(target.previousX, target.pointerCount)
        accumulatedDx += deltaX
        deltaY = average(target.currentY, target.pointerCount) - average(target.previousY, target.pointerCount)
        accumulatedDy += deltaY
        // 只在单指的时候去计算方向

        if (isSinglePointer()) {
            // 只能判断一次方向，避免判断反向
            if (direction == DIRECTION_UNDECIDED) {
                // The axis with the larger accumulated motion wins, and ties go horizontal. For
                // example, dx -15 and dy 4 gives LEFT; if LEFT was recorded as excluded, it stays
                // undecided and may be decided later.
                if (Math.abs(accumulatedDx) - Math.abs(accumulatedDy) >= 0f) {
                    if (accumulatedDx < -DIFF_X && !directions.contains(DIRECTION_LEFT)) {
                        direction = DIRECTION_LEFT
                    }
                    if (accumulatedDx > DIFF_X && !directions.contains(DIRECTION_RIGHT)) {
                        direction = DIRECTION_RIGHT
                    }
                } else {
                    if (accumulatedDy < -DIFF_Y && !directions.contains(DIRECTION_TOP)) {
                        direction = DIRECTION_TOP
                    }
                    if (accumulatedDy > DIFF_Y && !directions.contains(DIRECTION_BOTTOM)) {
                        direction = DIRECTION_BOTTOM
                    }
                }
            }
        } else {
            // Overwrites any decided direction, and it stays NO_DIRECTION after returning to one
            // finger, since only UNDECIDED is re-evaluated.
            direction = NO_DIRECTION
        }

        for (listener in listeners) {
            listener.onTransformBegin(this)
        }
    }

    override fun onTransformUpdate(target: MultiPointerTracker) {
        for (listener in listeners) {
            listener.onTransformUpdate(this)
        }
    }

    override fun onTransformEnd(target: MultiPointerTracker) {
        for (listener in listeners) {
            listener.onTransformEnd(this)
        }
        reset()
    }

    private fun average(items: FloatArray, count: Int): Float {
        var avg = 0f
        for (i in 0 until count) {
            avg += items[i]
        }
        // A zero count yields 0 instead of dividing.
        return if (count > 0) avg / count else 0f
    }

    /**
     * Reset the variables that are dependent on data in [MultiPointerTracker].
     */
    private fun reset() {
        scale = 1.0f
        accumulatedDx = 0.0f
        accumulatedDy = 0.0f
        centerX = 0.0f
        centerY = 0.0f
        deltaX = 0.0f
        deltaY = 0.0f
        scaleDelta = 1.0f

        direction = DIRECTION_UNDECIDED
    }

    companion object {
        // 单手指方向
        const val NO_DIRECTION = -1
        // 尚未判断出方向
        const val DIRECTION_UNDECIDED = 0
        const val DIRECTION_LEFT = 1
        const val DIRECTION_TOP = 2
        const val DIRECTION_RIGHT = 3
        const val DIRECTION_BOTTOM = 4

        /**
         * Accumulated motion, in event coordinates, that must be strictly exceeded before a
         * direction is chosen.
         */
        private const val DIFF_Y = 10f
        private const val DIFF_X = 10f
    }
}
