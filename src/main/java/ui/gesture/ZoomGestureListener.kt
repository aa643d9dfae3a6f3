/*
 * Handles the zoom-related parts of gesture detection against a ZoomableControllerImp. A completed
 * double tap zooms to a scale derived from the current one. Flings are passed to the controller
 * once the content is at or above its minimum scale.
 */
package ui.gesture

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import com.valreria.common_ui.photoviewer.FloatMapper
import com.valreria.common_ui.photoviewer.ZoomableControllerImp

/**
 * 放大相关的手势监听
 *  除了放大时相关的手势逻辑外，其他不处理
 */
open class ZoomGestureListener(private val controller: ZoomableControllerImp) :
    GestureDetector.SimpleOnGestureListener() {
    /**
     * When false, double taps are not consumed; flings still reach the controller.
     */
    var enabled: Boolean = true
    var doubleTapAction: FloatMapper? = null

    private val tmpPoint = PointF()

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        if (!enabled) return false
        val action = doubleTapAction ?: return false
        val lastMovePoint = PointF(e.x, e.y)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                tmpPoint.set(lastMovePoint)
            }

            MotionEvent.ACTION_UP -> {
                // The mapper turns the current scale into the target scale, and the zoom is
                // centred on the point where the finger lifted.
                val scale = action.map(controller.currentScale())
                controller.zoomTo(scale, lastMovePoint, null, null)
            }
        }
        return true
    }

    override fun onFling(
        downEvent: MotionEvent?,
        currentEvent: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (controller.currentScale() >= controller.minScale()) {
            controller.fling(velocityX.toInt(), velocityY.toInt())
        }
        // Returns false even after a fling, leaving the event unconsumed.
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
    }

    override fun onSingleTapConfirmed(ev: MotionEvent): Boolean {
        return super.onSingleTapConfirmed(ev)
    }
}
