package com.valreria.common_ui.photoviewer

import android.graphics.Matrix
import android.graphics.PointF
import android.widget.ImageView
import android.widget.OverScroller

/**
 * Zooms and moves a photo in an [ImageView] through its image matrix: the scale stays within
 * [minScale] and [maxScale]; a fling moves the photo as far as a decelerating fling of that speed goes.
 */
open class ZoomableControllerImp(
    val view: ImageView,
    private val minScale: Float = 1f,
    private val maxScale: Float = 4f,
) {
    private val matrix = Matrix()
    private val values = FloatArray(9)
    private val scroller = OverScroller(view.context)

    init {
        view.scaleType = ImageView.ScaleType.MATRIX
    }

    fun currentScale(): Float {
        matrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    fun minScale(): Float = minScale

    fun maxScale(): Float = maxScale

    /** Zooms to [scale] (kept within the limits) around [focus]; [onEnd] runs once it is applied. */
    fun zoomTo(scale: Float, focus: PointF, durationMs: Long?, onEnd: Runnable?) {
        val target = scale.coerceIn(minScale, maxScale)
        val factor = target / currentScale()
        matrix.postScale(factor, factor, focus.x, focus.y)
        apply()
        onEnd?.run()
    }

    fun fling(velocityX: Int, velocityY: Int) {
        scroller.fling(0, 0, velocityX, velocityY, Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MAX_VALUE)
        matrix.postTranslate(scroller.finalX.toFloat(), scroller.finalY.toFloat())
        scroller.forceFinished(true)
        apply()
    }

    private fun apply() {
        view.imageMatrix = Matrix(matrix)
        view.invalidate()
    }
}
