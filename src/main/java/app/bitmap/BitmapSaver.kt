/*
 * Saves a bitmap at full quality in the chosen format and reports success as a boolean.
 */
package app.bitmap

import android.graphics.Bitmap
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Writes bitmaps to files. */
object BitmapSaver {
    /** Compresses [bitmap] into the file at [path] (its folder made if missing); false when it could not be written. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, path: String, format: Bitmap.CompressFormat): Boolean {
        val file = File(path)
        // The result of mkdirs is not checked; a folder that cannot be made shows up as an
        // IOException when the stream opens.
        file.parentFile?.mkdirs()
        return try {
            // use closes the stream whatever happens, and the result is what compress returns.
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        } catch (e: IOException) {
            Log.e("BitmapSaver", "save $path failed", e)
            false
        }
    }
}
