package ui

import android.content.Context
import androidx.core.content.ContextCompat

/** View helpers of the shared UI package. */
object ViewUtils {
    /** The colour of a colour resource, for the context's theme. */
    @JvmStatic
    fun getColor5(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
