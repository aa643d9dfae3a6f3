/*
 * Sets the program's typeface on the paints it draws text with.
 */
package app.typeface

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface

/** The program's font settings, applied to text it draws itself. */
object FontFeatures {
    /** Gives the paint the program's typeface, the system's default sans serif. */
    @JvmStatic
    fun applyPaintTypeface(paint: Paint, context: Context) {
        // Replaces any typeface the paint had, so call it before measuring or drawing text with
        // the paint.
        paint.typeface = Typeface.SANS_SERIF
    }
}
