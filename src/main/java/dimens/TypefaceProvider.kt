/*
 * Returns the system default typeface in the asked style; provideTypeface is getTypeface with
 * Typeface.NORMAL.
 */
package dimens

import android.content.Context
import android.graphics.Typeface

/** The typeface the program's texts use: the system family in the asked style. */
object TypefaceProvider {
    @JvmStatic
    fun getTypeface(context: Context, style: Int): Typeface = Typeface.defaultFromStyle(style)

    @JvmStatic
    fun provideTypeface(context: Context): Typeface = getTypeface(context, Typeface.NORMAL)
}
