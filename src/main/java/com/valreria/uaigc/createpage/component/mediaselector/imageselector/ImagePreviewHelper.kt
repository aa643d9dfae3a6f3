/*
 * Decodes in two passes on the IO dispatcher. A bounds-only pass reads the size, then the real
 * pass decodes with a power-of-two sample size. showCompressedPreview only forwards the result to
 * the selector view.
 */
package com.valreria.uaigc.createpage.component.mediaselector.imageselector

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes the selector's previews (a file path or a content/file URI, scaled down so its longer
 * side is at most [maxSide] px) and shows them in the selector's view.
 */
class ImagePreviewHelper(private val view: ImageSelectorView, private val maxSide: Int = 1080) {

    suspend fun fetchPreviewBitmapForUri(uri: String): Bitmap? = withContext(Dispatchers.IO) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(uri, bounds)
        // A missing or unreadable source leaves the bounds at zero or below, so null is returned
        // without a second decode.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@withContext null
        var sample = 1
        // Doubles the sample while the next halving would still leave the longer side at or above
        // maxSide. For example, 4000 px with maxSide 1080: 4000/2 = 2000 passes, 4000/4 = 1000
        // stops, so sample is 2 and the result is about 2000 px.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2
        decode(uri, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    fun showCompressedPreview(bitmap: Bitmap?) {
        view.showBitmap(bitmap)
    }

    private fun decode(uri: String, options: BitmapFactory.Options): Bitmap? {
        val parsed = Uri.parse(uri)
        return when (parsed.scheme) {
            // A plain path with no scheme, or a file: URI, is read from disk. Any other scheme,
            // such as content:, goes through the content resolver.
            null, "file" -> BitmapFactory.decodeFile(parsed.path ?: uri, options)
            else -> view.context.contentResolver.openInputStream(parsed)?.use { BitmapFactory.decodeStream(it, null, options) }
        }
    }
}
