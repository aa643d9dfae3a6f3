/*
 * Builds colours with a replaced alpha channel, from a raw colour or a colour resource, keeping
 * red, green and blue.
 */
package color

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat

/** Colour helpers: a colour with its alpha replaced by a fraction (0 to 1). */
object ColorUtils2 {
    /**
     * Alpha is clamped to 0..1 and then scaled, so 0.5 gives 127 and 1.5 gives 255.
     */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int =
        Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))

    @JvmStatic
    fun getColorWithAlpha(context: Context, colorRes: Int, alpha: Float): Int =
        withAlpha(ContextCompat.getColor(context, colorRes), alpha)
}
