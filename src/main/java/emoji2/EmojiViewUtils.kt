package emoji2

import android.content.Context
import androidx.core.content.ContextCompat

/** [dp] density-independent pixels in whole pixels for [context]'s screen, rounded. */
fun dpToPxFloat(dp: Float, context: Context): Int =
    Math.round(dp * context.resources.displayMetrics.density)

/** The colour of resource [colorRes] in [context]'s theme. */
fun resolveColor(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)
