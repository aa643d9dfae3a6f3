/*
 * Supplies the shared drawing sequence for progress indicators configured by a MonitorPayload,
 * leaving canvas setup, track and progress to subclasses. draw saves the canvas, calls
 * prepareCanvas, draws the track in style.priority, then the progress from 0 to style.progress
 * percent in style.count or the minValue/maxValue pair, and restores afterwards. The drawable's
 * alpha scales every color, and the one Paint is reused by every call.
 */
package ui.progress.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import app.monitor.model.MonitorPayload

abstract class BaseIndicatorDrawable(val style: MonitorPayload) : Drawable() {
    open val startOffset: Float
        get() = 1f
    private val paint = Paint()
    private var alpha = 255
    private val clipBounds = Rect()

    override fun draw(canvas: Canvas) {
        // Skips drawing when the bounds or the canvas clip are empty, or the drawable is hidden.
        if (bounds.isEmpty || !isVisible || !canvas.getClipBounds(clipBounds)) {
            return
        }

        canvas.save()
        prepareCanvas(canvas, startOffset)

        // Scales the color's own alpha by the drawable's: 200 with alpha 128 gives 200*128/255 =
        // 100 after integer division.
        val trackColor = applyAlpha(style.priority, getAlpha())
        drawTrack(canvas, paint, trackColor)

        val progressColor = applyAlpha(style.count, getAlpha())
        val startColor = applyAlpha(style.minValue, getAlpha())
        val endColor = applyAlpha(style.maxValue, getAlpha())
        // A shader drawn by the subclass is scaled by the paint's alpha, which would otherwise
        // still hold the track color's.
        paint.alpha = 255
        // progress is a percentage: 40 becomes 0.4.
        drawProgress(canvas, paint, 0f, style.progress / 100f, progressColor, startColor, endColor)
        canvas.restore()
    }

    override fun getAlpha() = alpha

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    abstract fun prepareCanvas(canvas: Canvas, startOffset: Float)

    abstract fun drawTrack(canvas: Canvas, paint: Paint, color: Int)

    abstract fun drawProgress(canvas: Canvas, paint: Paint, startOffset: Float, progress: Float, color: Int, gradient: Int, gradient1: Int)

    abstract val sizeWidth: Int

    abstract val sizeHeight: Int

    /**
     * resulting alpha = alpha of color * alpha / 255
     */
    @ColorInt
    protected fun applyAlpha(@ColorInt color: Int, alpha: Int): Int {
        // we will not check if alpha in [0, 255]
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
    }
}
