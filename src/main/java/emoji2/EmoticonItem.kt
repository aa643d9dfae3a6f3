/*
 * Holds an emoji's key and a loader; each loadBitmap call runs the loader again, and nothing is
 * cached here.
 */
package emoji2

import android.graphics.Bitmap

/**
 * One emoji of the emoji set: its key (as written between brackets in text, "[smile]") and its
 * image, loaded when asked for.
 */
class EmoticonItem(val key: String, private val image: () -> Bitmap) {
    fun loadBitmap(): Bitmap = image()
}
