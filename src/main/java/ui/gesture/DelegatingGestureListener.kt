/*
 * Fans each gesture callback out to two listeners. The optional delegate is called first and its
 * return value is dropped. The zoom listener is called next, and its result is what the
 * GestureDetector receives. Callers can therefore observe every gesture through the delegate,
 * while the zoom handling alone decides whether the gesture is consumed.
 */
package ui.gesture

import android.view.GestureDetector
import android.view.MotionEvent

/*
 * 手势分发器
 */
class DelegatingGestureListener(private val zoomListener: ZoomGestureListener) :
    GestureDetector.SimpleOnGestureListener() {

    /**
     * Extra observer that may be set or cleared at any time; when it is null, that step is simply
     * skipped.
     */
    var delegate: GestureDetector.SimpleOnGestureListener? = null

    override fun onDoubleTap(e: MotionEvent): Boolean {
        delegate?.onDoubleTap(e)
        // Only the zoom listener's return decides whether the double tap is consumed; for example,
        // a delegate returning true is ignored if the zoom listener returns false.
        return zoomListener.onDoubleTap(e)
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        delegate?.onDoubleTapEvent(e)
        return zoomListener.onDoubleTapEvent(e)
    }

    override fun onDown(e: MotionEvent): Boolean {
        delegate?.onDown(e)
        return zoomListener.onDown(e)
    }

    override fun onFling(
        downEvent: MotionEvent?,
        currentEvent: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        delegate?.onFling(downEvent, currentEvent, velocityX, velocityY)
        return zoomListener.onFling(downEvent, currentEvent, velocityX, velocityY)
    }

    override fun onLongPress(e: MotionEvent) {
        delegate?.onLongPress(e)
        zoomListener.onLongPress(e)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        delegate?.onScroll(e1, e2, distanceX, distanceY)
        return zoomListener.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onShowPress(e: MotionEvent) {
        delegate?.onShowPress(e)
        zoomListener.onShowPress(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        delegate?.onSingleTapConfirmed(e)
        return zoomListener.onSingleTapConfirmed(e)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        delegate?.onSingleTapUp(e)
        return zoomListener.onSingleTapUp(e)
    }
}
