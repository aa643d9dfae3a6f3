/*
 * Draws a horizontal progress bar with rounded ends, centred in the canvas clip and spanning its
 * full width. prepareCanvas must run first: it moves the origin to the clip's centre, clips to a
 * band style.category tall and caches length, height and corner radius. drawTrack fills the whole
 * bar and drawProgress the span from startOffset to progress, each closing both ends with
 * drawCapsuleHalf; the two gradient colors are not used.
 */
package ui.progress.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.monitor.model.MonitorPayload

class PillProgressDrawable(style: MonitorPayload) : BaseIndicatorDrawable(style) {
    // size
    private var barLength = 300f
    private var barHeight = 0f
    private var cornerRadius = 0f

    override val sizeWidth: Int
        get() = style.category

    override val sizeHeight: Int
        get() = -1

    override fun prepareCanvas(canvas: Canvas, startOffset: Float) {
        val clipRect = canvas.clipBounds

        barLength = clipRect.width().toFloat()
        val sizeHeight = style.category.toFloat()

        val cX = clipRect.width() / 2f
        // Centres the bar vertically, e.g. clip height 40 and category 10 gives cY 20.
        val cY = clipRect.height() / 2f
        canvas.translate(cX, cY)
        canvas.clipRect(
                -barLength / 2,
                -sizeHeight / 2,
                barLength / 2,
                sizeHeight / 2)

        // size
        barHeight = style.category * startOffset
        cornerRadius = style.ratio.toFloat()
    }

    override fun drawProgress(canvas: Canvas, paint: Paint, startOffset: Float, progress: Float, color: Int, gradient: Int, gradient1: Int) {
        if (startOffset == progress) {
            return
        }
        // Fractions map onto the straight part between the end caps: length 300 and radius 10 put
        // 0 at -140, 0.5 at 0 and 1 at 140.
        val starX = -barLength / 2 + cornerRadius + (barLength - 2 * cornerRadius) * startOffset
        val endX = -barLength / 2 + cornerRadius + (barLength - cornerRadius * 2) * progress
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = color
        canvas.drawRect(starX, -barHeight / 2, endX, barHeight / 2, paint)
        val capsuleRect = RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius)
        drawCapsuleHalf(canvas, paint, barHeight, cornerRadius, starX, true, capsuleRect)
        // The end cap sits one unit inside endX, overlapping the rectangle.
        drawCapsuleHalf(canvas, paint, barHeight, cornerRadius, endX - 1, false, capsuleRect)
    }

    /**
     * Draws a rounded end of radius cornerRadius to the left of x, or, for an end cap, mirrored to
     * the right by the half turn: a strip barHeight minus 2*cornerRadius tall plus a quarter
     * circle at its top and bottom, so barHeight 10 and radius 5 leave a plain semicircle.
     */
    private fun drawCapsuleHalf(canvas: Canvas, paint: Paint, barHeight: Float, cornerRadius: Float, starX: Float, isStart: Boolean, capsuleRect: RectF) {
        canvas.save()
        canvas.translate(starX, 0f)
        if (!isStart) {
            canvas.rotate(180f)
        }
        canvas.drawRect(-cornerRadius, -barHeight / 2 + cornerRadius,
                0f, barHeight / 2 - cornerRadius, paint)

        canvas.save()
        canvas.translate(0f, -barHeight / 2 + cornerRadius)
        canvas.drawArc(capsuleRect, 180f, 90f, true, paint)
        canvas.restore()

        canvas.translate(0f, barHeight / 2 - cornerRadius)
        canvas.drawArc(capsuleRect, 180f, -90f, true, paint)
        canvas.restore()
    }

    override fun drawTrack(canvas: Canvas, paint: Paint, color: Int) {
        // The caps add cornerRadius at each side, so the track covers the full barLength.
        val start = -barLength / 2 + cornerRadius
        val end = -start

        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = color
        canvas.drawRect(start, -barHeight / 2,
                end, barHeight / 2, paint)

        val capsuleRect = RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius)
        drawCapsuleHalf(canvas, paint, barHeight, cornerRadius, start, true, capsuleRect)
        drawCapsuleHalf(canvas, paint, barHeight, cornerRadius, end, false, capsuleRect)
    }

}
