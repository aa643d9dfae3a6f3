/*
 * Creates image entries in the shared external media store through the content resolver.
 */
package bytedance.io

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.net.URLConnection

/** The shared media store's files. */
object BdMediaFileSystem {
    /** A new entry in the shared images under [displayName], its type guessed from the name; null when the store refuses it. */
    @JvmStatic
    fun createImageUri(context: Context, displayName: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(displayName) ?: "image/*")
        }
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }
}
