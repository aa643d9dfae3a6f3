// Stands in for the payment SDK's image loader: reads an image from its address (a file path, a
// file: or an http(s) URL) on a worker thread and decodes it.
package com.android.ttcjpaysdk.base.imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.net.URL
import java.util.concurrent.Executors

class ImageLoader private constructor() {
    /** Told of a load: [onBitmap] when it failed, [onBitmapUpdated] with the decoded image. */
    interface DetailedCallback {
        fun onBitmap(bitmap: Bitmap?)
        fun onBitmapUpdated(bitmap: Bitmap?)
    }

    private val worker = Executors.newSingleThreadExecutor()

    fun loadBitmapDetailed(url: String, callback: DetailedCallback) {
        worker.execute {
            val bitmap = try {
                val stream = if (url.startsWith("http://") || url.startsWith("https://")) URL(url).openStream()
                else File(url.removePrefix("file://")).inputStream()
                stream.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            if (bitmap == null) callback.onBitmap(null) else callback.onBitmapUpdated(bitmap)
        }
    }

    companion object {
        private val instance = ImageLoader()

        @JvmStatic
        fun getInstance(): ImageLoader = instance
    }
}
