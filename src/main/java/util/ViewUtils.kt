/*
 * Wraps ContextCompat colour and drawable lookups and converts dp to pixels.
 */
package util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Colours and drawables of the app's resources, and dp turned into pixels of this screen. */
object ViewUtils {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    /**
     * Uses the system's display density, not a context's, and adds 0.5 before truncating to round:
     * 10dp at density 2.625 gives 26.75, so 26.
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
