/*
 * Packs a bitmap with its alpha flag, rotation and quality into a ParamsBase, with false and zero
 * as defaults.
 */
package preview.params

import android.graphics.Bitmap
import base.ParamsBase

class BitmapParams(
    val bitmap: Bitmap,
    val isHasAlpha: Boolean = false,
    val rotation: Int = 0,
    val quality: Int = 0
) : ParamsBase() {

    /**
     * Returns the four fields in constructor order.
     */
    override fun getObjects(): Array<Any> = arrayOf(bitmap, isHasAlpha, rotation, quality)
}
