/*
 * Declares the one-method callback that markdown rendering uses to fetch an image at a given pixel
 * size.
 */
package markdown.render

import android.graphics.drawable.Drawable

/** Loads a markdown image from its source at a size, handing the drawable (null on failure) back. */
fun interface ImageLoader {
    fun load(source: String, width: Int, height: Int, callback: (Drawable?) -> Unit)
}
