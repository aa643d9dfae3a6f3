package com.valreria.common_ui.photoviewer.transition

import android.widget.ImageView
import com.valreria.common_ui.photoviewer.ZoomableControllerImp

/**
 * A zoom controller for a photo viewer that can be dragged away: while a drag transition runs
 * ([dragTransitioning]) flings are dropped; a single tap may dismiss the viewer with a fade.
 */
open class TransitionZoomableController(
    view: ImageView,
    private val onDismiss: Runnable,
) : ZoomableControllerImp(view) {
    var dragTransitioning = false
    var singleTapDismissEnabled = true

    fun isDragTransitioning(): Boolean = dragTransitioning

    fun isSingleTagDismissEnabled(): Boolean = singleTapDismissEnabled

    fun dismissAnimated() {
        view.animate().alpha(0f).setDuration(200).withEndAction(onDismiss).start()
    }
}
