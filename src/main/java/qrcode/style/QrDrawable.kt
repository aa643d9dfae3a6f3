/*
 * Builds the module grid once, at construction, and draws it on every draw call. The error
 * correction level is adjusted for the logo and colors, and the encoded grid is filtered. draw
 * then scales the grid to the smaller side of the bounds.
 */
package qrcode.style

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.github.bririria.customqrgenerator.b_2
import java.nio.charset.Charset

/**
 * Draws a QR code: the data encoded at the options' error correction level (adjusted for the logo),
 * passed through the options' matrix filter, drawn as dark squares inside the margin.
 */
class QrDrawable(
    qrCode: b_2,
    val options: QrDrawableOptions,
    charset: Charset? = null
) : Drawable() {

    val level = options.errorCorrectionLevel.adjust(options.logoStyle, options.colors)
    val modules: Array<BooleanArray> = options.colors.filter(qrCode.a(level, charset))
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Example: bounds of 300 x 400 with margin (10, 20) give side 300 - 2 * 20 = 260, so a
        // 26-module grid gets 10 px cells.
        val side = minOf(b.width(), b.height()) - 2 * maxOf(options.margin.x, options.margin.y)
        // When the margins use up the bounds, or the grid is empty, nothing is drawn, not even the
        // white ground.
        if (side <= 0f || modules.isEmpty()) return
        val cell = side / modules.size
        val left = b.left + options.margin.x
        val top = b.top + options.margin.y
        canvas.drawColor(Color.WHITE)
        for (y in modules.indices) for (x in modules[y].indices) {
            if (modules[y][x]) {
                canvas.drawRect(left + x * cell, top + y * cell, left + (x + 1) * cell, top + (y + 1) * cell, paint)
            }
        }
    }

    /**
     * A size of zero or less reports -1, meaning no intrinsic size, so the bounds decide.
     */
    override fun getIntrinsicWidth(): Int = if (options.size > 0f) options.size.toInt() else -1
    override fun getIntrinsicHeight(): Int = intrinsicWidth

    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
