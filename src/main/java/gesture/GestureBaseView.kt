/*
 * Feeds every touch to a GestureDetector and forwards the detector's down and scroll callbacks to
 * hooks that subclasses override. onDown, onScroll and onReset are all empty by default.
 */
package gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A view that turns touches into gestures: a finger going down, a scroll (from where it went down)
 * and the reset when it lifts or the touch is cancelled.
 */
abstract class GestureBaseView(context: Context) : FrameLayout(context) {
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            this@GestureBaseView.onDown(e)
            // Returning true marks ACTION_DOWN as handled, so the view keeps receiving the rest of
            // the touch.
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // The detector may pass a null start event, in which case the current event stands in,
            // so down is never null.
            this@GestureBaseView.onScroll(e1 ?: e2, e2, distanceX, distanceY)
            return true
        }
    })

    open fun onReset() {}

    open fun onDown(motion: MotionEvent) {}

    open fun onScroll(down: MotionEvent, move: MotionEvent, distanceX: Float, distanceY: Float) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = detector.onTouchEvent(event)
        // Runs after the detector has seen the final event, on a lift or a cancel, so subclasses
        // clear their state even when a parent takes over the touch.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            onReset()
        }
        // Falls back to FrameLayout's own handling when the detector did not consume the event.
        return handled || super.onTouchEvent(event)
    }
}
