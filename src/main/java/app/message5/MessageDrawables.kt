/*
 * Copies a drawable through its constant state and then mutates the copy; without that state, it
 * mutates the original.
 */
package app.message5

import android.graphics.drawable.Drawable

/** The message bubbles' backgrounds: each use gets its own mutable copy, so a tint on one row stays on it. */
object MessageDrawables {
    @JvmStatic
    fun wrap(drawable: Drawable?): Drawable? = drawable?.constantState?.newDrawable()?.mutate() ?: drawable?.mutate()
}
