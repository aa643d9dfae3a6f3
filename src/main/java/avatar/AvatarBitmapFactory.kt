/*
 * Draws a letter avatar into a new ARGB bitmap: a circle of the given colour, then the name's
 * first non-space character, uppercased, in white over it.
 */
package avatar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/** Makes avatar pictures the program draws itself. */
object AvatarBitmapFactory {

    /** A round avatar of the given colour with the name's first letter in white, width by height pixels. */
    @JvmStatic
    fun createTextAvatar(width: Int, height: Int, name: String, color: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
        paint.color = Color.WHITE
        paint.textSize = minOf(width, height) * 0.45f
        paint.textAlign = Paint.Align.CENTER
        val letter = name.trim().take(1).uppercase()
        // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline to
        // centre the glyph; a blank name draws an empty string, leaving only the circle.
        canvas.drawText(letter, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        return bitmap
    }
}
