/*
 * Provider that always returns null, used as the view model's default.
 */
package photopicker

import android.graphics.drawable.Drawable

internal class NullDrawableProvider : DrawableProvider {
    override fun getDrawable(): Drawable? {
        return null
    }
}
