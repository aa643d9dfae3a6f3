/*
 * Lazily caches the default gravity and y offset of a freshly built Toast; a single load fills
 * both fields.
 */
package ui.toast

import android.content.Context
import android.widget.Toast

internal object ToastDefaults {

    private var yOffset: Int? = null
    private var gravity: Int? = null

    private fun loadDefaults(context: Context) {
        val toast = Toast(context)
        yOffset = toast.yOffset
        gravity = toast.gravity
    }

    fun getGravity(context: Context): Int {
        if (gravity == null) loadDefaults(context)
        // The first context passed decides the cached values for every later caller.
        return gravity!!
    }

    fun getYOffset(context: Context): Int {
        if (yOffset == null) loadDefaults(context)
        return yOffset!!
    }
}
