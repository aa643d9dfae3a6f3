/*
 * getImageSize decodes only the image header (inJustDecodeBounds), so no pixels are allocated even
 * for a large file; the result holds width, then height.
 */
package com.ss.android.lark.utils

import android.graphics.BitmapFactory

/** Reads images' facts from their files. */
object ImageUtils {
    /** The width and height of the image at [path]; {-1, -1} (or 0s) when it can't be read. */
    @JvmStatic
    fun getImageSize(path: String?): IntArray {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return intArrayOf(options.outWidth, options.outHeight)
    }
}
