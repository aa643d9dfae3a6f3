/*
 * Calls onMoved when a finger lifts away from where it pressed. Each event first goes to the
 * view's own onTouchEvent, and this listener backs off if that consumes it; otherwise a down
 * stores its coordinates and an up compares them via BitmapLoader.isSamePosition.
 */
package touch.listener

import android.view.MotionEvent
import android.view.View
import com.ss.android.lark.calendar.impl.utils.BitmapLoader

abstract class TapTouchListener : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f

    override fun onTouch(
        view: View?,
        event: MotionEvent?
    ): Boolean {
        when {
            view == null -> return false
            event == null -> return false
            view.onTouchEvent(event) -> return false
        }
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记下按下的坐标
                downX = event.x
                downY = event.y
                // Returns false when dragging is allowed, leaving the down unconsumed by this
                // listener.
                !isDragAllowed()
            }
            MotionEvent.ACTION_UP -> {
                val upX = event.x
                val upY = event.y
                if (!BitmapLoader.isSamePosition(downX, downY, upX, upY)) {
                    onMoved(upX, upY)
                }
                true
            }
            else -> {
                true
            }
        }
    }

    protected abstract fun isDragAllowed(): Boolean

    protected abstract fun onMoved(endX: Float, endY:Float)
}
