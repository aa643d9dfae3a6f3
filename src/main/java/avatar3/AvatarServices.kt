/*
 * Loads stored icons from disk through one shared EncryptIconLoader and reports each result to a
 * DrawableCallback.
 */
package avatar3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import app.avatar.badge.DrawableCallback
import com.ss.android.lark.storage.FileLocation
import java.io.File
import java.io.FileNotFoundException

/** The avatar module's services: the loader of the icons stored under their image keys. */
object AvatarServices {

    /** Loads an icon by its image key from the user's image storage, scaled to fit width by height. */
    class EncryptIconLoader {
        fun loadImage(context: Context, key: String, width: Int, height: Int, callback: DrawableCallback) {
            // The icon is read from the image folder under the app's files directory, named by the
            // key; a missing file and an undecodable one both end in onError.
            val file = File(File(context.filesDir, FileLocation.IMAGE.dirName), key)
            val bitmap = if (file.exists()) BitmapFactory.decodeFile(file.path) else null
            if (bitmap == null) {
                callback.onError(FileNotFoundException("no stored icon for $key"))
                return
            }
            // The bitmap is resized only when both sizes are positive, and then to exactly width
            // by height without keeping its aspect ratio; otherwise the decoded size is kept.
            val scaled = if (width > 0 && height > 0) Bitmap.createScaledBitmap(bitmap, width, height, true) else bitmap
            callback.onSuccess(BitmapDrawable(context.resources, scaled))
        }
    }

    private val encryptIconLoader = EncryptIconLoader()

    @JvmStatic
    fun getEncryptIconLoader(): EncryptIconLoader = encryptIconLoader
}
