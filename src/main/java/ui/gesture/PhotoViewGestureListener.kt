/*
 * Specializes the zoom gestures for a transitioning photo view: flings are suppressed while a drag
 * transition runs, and a confirmed single tap may dismiss the view.
 */
package ui.gesture

import android.view.MotionEvent
import com.valreria.common_ui.photoviewer.transition.TransitionZoomableController

class PhotoViewGestureListener(private val host: TransitionZoomableController) :
    ZoomGestureListener(host) {
    override fun onFling(
        downEvent: MotionEvent?,
        currentEvent: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // 如果正在拖拽，屏蔽惯性
        return if (host.isDragTransitioning()) {
            false
        } else {
            super.onFling(downEvent, currentEvent, velocityX, velocityY)
        }
    }

    override fun onSingleTapConfirmed(ev: MotionEvent): Boolean {
        if (host.isSingleTagDismissEnabled()) {
            host.dismissAnimated()
        }
        // The tap is consumed even when dismissal is disabled.
        return true
    }
}
