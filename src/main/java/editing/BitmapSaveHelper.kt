/*
 * Compresses a bitmap as JPEG at quality 90 into a file named after the current milliseconds,
 * creating the folder first. lastSaved moves to that file only when the write succeeded.
 */
package editing

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Where the editor keeps the edited photo: writes it as a JPEG file and remembers the last one. */
class BitmapSaveHelper(private val dir: File) {
    var lastSaved: File? = null
        private set

    /** Writes [bitmap] into the folder; the file, or null when it could not be written. */
    fun save(bitmap: Bitmap): File? {
        dir.mkdirs()
        val file = File(dir, "edit_${System.currentTimeMillis()}.jpg")
        // An exception while opening or writing the file becomes false, the same as compress
        // reporting failure.
        val ok = runCatching { FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }.getOrDefault(false)
        return file.takeIf { ok }?.also { lastSaved = it }
    }
}
