/*
 * Saves images on one background thread, in call order, and reports back on the main thread:
 * saveMedia copies a local file into MediaStore, saveRemoteImage downloads a url into the cache
 * folder images/remote. An exception in either job is logged and ends as a failed result.
 */
package com.valreria.evdanix.bigimg

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.valreria.common.apphost.AppHost
import com.valreria.utils.ThreadUtils2
import com.valreria.utils.logger.FLogger
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Saves images: a local file into the system album (MediaStore), and a remote image into the app's
 * cache. The work runs on a background thread; each callback runs on the main thread.
 */
class ImageSave private constructor() {
    /**
     * One thread, so jobs never overlap and run in the order they were queued.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "ImageSave") }

    /**
     * Copies the file at [path] into the album's Pictures folder; [callback] gets whether it was
     * saved and the album uri of the copy (empty when not saved).
     */
    fun saveMedia(context: Context, path: String, callback: (success: Boolean, uri: String) -> Unit) {
        // The application context is kept rather than the caller's, so a pending job does not hold
        // an activity.
        val appContext = context.applicationContext
        executor.execute {
            val uri = runCatching { insert(appContext, File(path)) }
                .onFailure { FLogger.e(TAG, "saveMedia failed: $path", it) }
                .getOrNull()
            // A null uri from insert or a thrown exception both give false and an empty string.
            ThreadUtils2.runOnMain { callback(uri != null, uri.orEmpty()) }
        }
    }

    private fun insert(context: Context, file: File): String? {
        if (!file.isFile) return null
        val mimeType = mimeTypeOf(file.name)
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // RELATIVE_PATH is only set from API 29 (Q), where the column exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val collection = if (mimeType.startsWith("video/")) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(collection, values) ?: return null
        val copied = resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
        // If the stream cannot be opened, the empty row just inserted is deleted so no blank entry
        // stays in the album.
        if (copied == null) {
            resolver.delete(uri, null, null)
            return null
        }
        return uri.toString()
    }

    /**
     * Downloads the image at [url] (with the request [headers]) into the cache's images folder,
     * under [fileName] or the url's last segment; [callback] gets the local path, or null on failure.
     */
    fun saveRemoteImage(
        url: String,
        headers: Map<String, String>?,
        fileName: String?,
        callback: (filePath: String?) -> Unit
    ) {
        executor.execute {
            val path = runCatching { download(url, headers, fileName) }
                .onFailure { FLogger.e(TAG, "saveRemoteImage failed: $url", it) }
                .getOrNull()
            ThreadUtils2.runOnMain { callback(path) }
        }
    }

    private fun download(url: String, headers: Map<String, String>?, fileName: String?): String? {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            headers?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            // Any status outside 2xx gives null, which the callback sees as failure.
            if (connection.responseCode !in 200..299) return null
            // For a url ending in /a/cat.png?x=1 and a blank fileName, the name becomes cat.png;
            // one ending in a slash gets image_ plus the current millis.
            val name = fileName?.takeIf { it.isNotBlank() }
                ?: url.substringBefore('?').substringAfterLast('/').ifBlank { "image_${System.currentTimeMillis()}" }
            val dir = File(AppHost.application.cacheDir, "images/remote").apply { mkdirs() }
            val file = File(dir, name)
            // outputStream truncates, so an earlier file of the same name is replaced.
            connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            return file.absolutePath
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Unknown or missing extensions count as JPEG, and only mp4 is sent to the video collection.
     */
    private fun mimeTypeOf(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
        "png" -> "image/png"
        "gif" -> "image/gif"
        "webp" -> "image/webp"
        "heic" -> "image/heic"
        "mp4" -> "video/mp4"
        else -> "image/jpeg"
    }

    companion object {
        private const val TAG = "ImageSave"

        /**
         * Built on first use and shared, so every caller feeds the same single-thread queue.
         */
        val instance: ImageSave by lazy { ImageSave() }
    }
}
