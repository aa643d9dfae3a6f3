/*
 * Draws a circular progress ring centred in a square whose side is style.limit. The base draw
 * calls prepareCanvas first, which moves the origin to the centre, turns the canvas so angle 0
 * points up and caches the sizes; drawTrack and drawProgress read those sizes, so they depend on
 * that call. drawProgress strokes the arc and, when style.ratio is positive, fills rounded bands
 * at its ends through drawCap.
 */
package ui.progress.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import app.monitor.model.MonitorPayload
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ArcSpinnerDrawable(style: MonitorPayload) : BaseIndicatorDrawable(style) {

    // size
    private var strokeWidth = 0f
    private var shadowWidth = 0f
    /**
     * Stroke centre line, set so the ring's outer edge meets the square: limit 100 and category 10
     * give 45, the stroke covering 40 to 50.
     */
    private var radius = 0f

    // const value
    private val startAngle = -90f
    private val arcAngle = 90
    private val halfCircle = 180
    private val fullCircle = 360
    /**
     * Sign applied to every angle and cap side; prepareCanvas resets it to 1, so arcs sweep
     * clockwise.
     */
    private var direction = 1

    override val sizeWidth: Int
        get() = style.limit

    override val sizeHeight: Int
        get() = style.limit

    override val startOffset: Float
        get() = style.weight.toFloat()

    override fun prepareCanvas(canvas: Canvas, startOffset: Float) {
        val width = style.limit / 2f
        val height = style.limit / 2f
        canvas.translate(width, height)
        canvas.rotate(startAngle)
        canvas.clipRect(-width, -height, width, height)

        direction = 1

        // size
        strokeWidth = style.category.toFloat()
        shadowWidth = style.ratio.toFloat()
        radius = (style.limit - style.category) / 2f
    }

    override fun drawProgress(canvas: Canvas, paint: Paint, startOffset: Float, progress: Float, color: Int, gradient: Int, gradient1: Int) {
        // Nothing to draw for an empty span; the base passes 0 as startOffset, so zero progress
        // stops here.
        if (startOffset == progress) {
            return
        }
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.BUTT
        paint.isAntiAlias = true
        paint.strokeWidth = style.category.toFloat()

        var startDegree = fullCircle * startOffset * direction
        // Progress behind the start wraps round: start 0.75 and progress 0.25 give 0.5, a 180°
        // sweep.
        var length = if (progress >= startOffset) (progress - startOffset) else (1 + progress - startOffset)
        var lengthDegree = length * fullCircle * direction
        val oval = RectF(-radius, -radius, radius, radius)
        if (color != 0) {
            paint.color = color
        } else {
            // The centre expression reduces to the origin, and the colors run gradient, gradient1,
            // gradient so the sweep closes without a seam.
            paint.shader = SweepGradient(((oval.width() / 2) - (radius)), ((oval.height() / 2) - (radius)), intArrayOf(gradient, gradient1, gradient), null)
            paint.strokeCap = Paint.Cap.ROUND
        }

        canvas.drawArc(oval, startDegree, lengthDegree, false, paint)
        paint.shader = null

        // shadow
        if (shadowWidth > 0f && abs(lengthDegree) < fullCircle) {
            paint.style = Paint.Style.FILL
            val shadowRect = RectF(-shadowWidth, -shadowWidth, shadowWidth, shadowWidth)
            if (color == 0) {
                paint.color = gradient
            }
            drawCap(canvas, paint, style.category.toFloat(), shadowWidth, startDegree, true, shadowRect)
            if (color != 0) {
                drawCap(canvas, paint, style.category.toFloat(), shadowWidth, startDegree + lengthDegree, false, shadowRect)
            }
        }
    }

    /**
     * In a frame turned to the given angle, fills a strip shadowWidth deep across the ring band,
     * inset by shadowWidth at each edge, plus a quarter circle at each inset point, giving rounded
     * corners; radius 45, stroke 10 and shadow 3 put the corner centres at 43 and 47, reaching 40
     * and 50. The sign puts a start cap behind the angle and an end cap ahead of it.
     */
    private fun drawCap(canvas: Canvas, paint: Paint, strokeWidth: Float, shadowWidth: Float, startAngle: Float, isStart: Boolean, shadowRect: RectF) {
        // sign of the cap's sweep: the start cap points backwards
        val startAngles = if (isStart) -1f else 1f

        canvas.save()
        // rotate
        canvas.rotate(startAngle)

        // move
        canvas.drawRect(radius - strokeWidth / 2 + shadowWidth, min(0f, startAngles * direction * shadowWidth), radius + strokeWidth / 2 - shadowWidth, max(0f, startAngles * direction * shadowWidth), paint)
        canvas.translate(radius - strokeWidth / 2 + shadowWidth, 0f)
        canvas.drawArc(shadowRect, (halfCircle).toFloat(), -(startAngles * arcAngle * direction), true, paint)
        canvas.translate((strokeWidth - 2 * shadowWidth), 0f)
        canvas.drawArc(shadowRect, 0f, (startAngles * arcAngle * direction), true, paint)
        canvas.restore()
    }

    override fun drawTrack(canvas: Canvas, paint: Paint, color: Int) {
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.BUTT
        paint.isAntiAlias = true
        paint.color = color
        paint.strokeWidth = strokeWidth

        val oval = RectF(-radius, -radius, radius, radius)
        canvas.drawArc(oval, 0f, (fullCircle).toFloat(), false, paint)
    }
}
