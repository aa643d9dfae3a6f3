/*
 * Builds a square ring path from four rectangles laid along the top, left, right and bottom edges.
 */
package qrcode.style

import android.graphics.Path
import com.github.bririria.customqrgenerator.vector.style.h_2
import app.qrcode2.FlagSet

object FrameShape : h_2 {

    override fun a(size: Float, flags: FlagSet): Path {
        return Path().apply {
            // Band thickness is a fifth of size: size 100 gives 20-wide bands and an open 60-by-60
            // centre.
            val margin = size / 5f
            addRect(0f, 0f, size, margin, Path.Direction.CW)
            addRect(0f, 0f, margin, size, Path.Direction.CW)
            addRect(size - margin, 0f, size, size, Path.Direction.CW)
            addRect(0f, size - margin, size, size, Path.Direction.CW)
        }
    }
}
