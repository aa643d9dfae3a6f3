/*
 * Encodes the text to a bare module matrix with ZXing and paints it on a bitmap from ApiProxy: the
 * off colour fills it, each dark module outside the three finder corners becomes a dot, and each
 * finder is drawn over as nested rounded squares.
 */
package app.qrcode3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import view.ApiProxy

/**
 * The custom QR look: each dark module drawn as a round dot and the three finder patterns as rounded
 * squares, on the off colour, fitted into the size asked for with a one-module margin.
 */
object QrBitmapRenderer {

    @JvmStatic
    fun render(content: String, width: Int, height: Int, onColor: Int, offColor: Int): Bitmap? {
        // Empty text or a non-positive size gives null before any bitmap is made, and a text too
        // long for level M makes ZXing's encode throw to the caller.
        if (content.isEmpty() || width <= 0 || height <= 0) return null
        val hints = mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M, EncodeHintType.MARGIN to 0)
        // A 1x1 request gives the bare module matrix, one bit a module.
        val modules = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 1, 1, hints)
        val count = modules.width
        val bitmap = ApiProxy.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(offColor)
        // count + 2 cells across the shorter side leave one cell of margin on each edge; e.g. 21
        // modules in 300x400 give a cell of 300/23 ≈ 13.04, left ≈ 13.04 and top ≈ 63.04, so the
        // code sits centred.
        val cell = minOf(width, height).toFloat() / (count + 2)
        val left = (width - cell * count) / 2
        val top = (height - cell * count) / 2
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = onColor }
        for (y in 0 until count) {
            for (x in 0 until count) {
                if (!modules.get(x, y) || inFinder(x, y, count)) continue
                // A radius of 0.45 cell leaves a gap of a tenth of a cell between neighbouring
                // dots.
                canvas.drawCircle(left + (x + 0.5f) * cell, top + (y + 0.5f) * cell, cell * 0.45f, paint)
            }
        }
        // The top-left, top-right and bottom-left 7x7 corners, the same ones that inFinder skips.
        for ((fx, fy) in listOf(0 to 0, count - 7 to 0, 0 to count - 7)) {
            drawFinder(canvas, left + fx * cell, top + fy * cell, cell, onColor, offColor)
        }
        return bitmap
    }

    private fun inFinder(x: Int, y: Int, count: Int): Boolean =
        (x < 7 && y < 7) || (x >= count - 7 && y < 7) || (x < 7 && y >= count - 7)

    private fun drawFinder(canvas: Canvas, x: Float, y: Float, cell: Float, onColor: Int, offColor: Int) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val radius = cell * 1.5f
        paint.color = onColor
        canvas.drawRoundRect(x, y, x + 7 * cell, y + 7 * cell, radius, radius, paint)
        paint.color = offColor
        // Each square is painted over the last in the order on, off, on, which gives the 7, 5 and
        // 3 module rings.
        canvas.drawRoundRect(x + cell, y + cell, x + 6 * cell, y + 6 * cell, radius * 0.7f, radius * 0.7f, paint)
        paint.color = onColor
        canvas.drawRoundRect(x + 2 * cell, y + 2 * cell, x + 5 * cell, y + 5 * cell, radius * 0.5f, radius * 0.5f, paint)
    }
}
