/*
 * Only a BitmapDrawable can pass. Any other drawable, or no drawable at all, gives false.
 */
package app.image4

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

object ImageViewChecks {

    /** True when the view shows a bitmap that is neither recycled nor empty. */
    @JvmStatic
    fun hasValidBitmap(imageView: ImageView): Boolean {
        val bitmap = (imageView.drawable as? BitmapDrawable)?.bitmap ?: return false
        // A zero width or height counts as empty, so a 0 by 10 bitmap fails.
        return !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0
    }
}
