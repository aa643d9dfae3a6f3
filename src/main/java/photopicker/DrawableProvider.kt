/*
 * Supplies a drawable on each call, or null when there is none.
 */
package photopicker

import android.graphics.drawable.Drawable

interface DrawableProvider {
    fun getDrawable(): Drawable?
}
