/*
 * Lets a colour be chosen per context at draw time; FixedColor ignores the context and always
 * returns its value.
 */
package app.color3

import android.content.Context

/** A colour that is worked out for a context when it is drawn. */
interface ColorResolver {
    fun resolve(context: Context): Int

    /** A colour given as its value, the same in every context. */
    class FixedColor(private val color: Int) : ColorResolver {
        override fun resolve(context: Context): Int = color
    }
}
