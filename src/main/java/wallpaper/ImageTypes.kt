/*
 * Supplies the default theme and the accepted JPEG types. It judges support from a MIME type, or
 * failing that from a file extension.
 */
package wallpaper

import com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper.MmHardwareWallpaperTheme

import java.util.Locale

object ImageTypes {

    val defaultTheme = MmHardwareWallpaperTheme.Light

    val mimeTypes = setOf(
        "image/jpeg",
        "image/jpg"
    )

    val extensions = setOf(
        "jpg",
        "jpeg"
    )

    fun isSupportedImage(imageType: String?, imagePath: String?): Boolean {
        // A non-null MIME type decides alone; the path is ignored even if the type is rejected.
        if (imageType != null) {
            return imageType.lowercase(Locale.US) in mimeTypes
        }
        if (imagePath != null) {
            // For example, "a.JPG" gives "jpg" and passes, while "photo" (no dot) gives null and
            // returns false.
            val ext = imagePath.substringAfterLast('.', "").lowercase(Locale.US).ifBlank { null }
            if (!ext.isNullOrBlank()) return ext in extensions
        }
        return false
    }

}
