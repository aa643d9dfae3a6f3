/*
 * Opens a byte stream for a locally cached resource. openLocalImageStream looks up the file
 * record, passes its path and uri to openResourceStream, and keeps the stream only if it reports
 * available bytes. openResourceStream prefers the path, reading from the virtual file system and
 * falling back to app assets; otherwise it opens the uri through the content resolver. Most
 * failures are logged and yield a null stream rather than an exception.
 */
package resource.stream

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import app.bridevia.VFSFilesHelper
import app.resource4.CacheManager2
import app.util2.StringUtils2
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import log3.BearLogger

object ResourceStreamLoader {

    fun openLocalImageStream(context: Context?, filePath: String?): InputStream? {
        // The lookup key is the path after StringUtils2.stripQuery; a missing record leaves both
        // path and uri empty, which the check below turns into null.
        val info = CacheManager2.getInstance().getFileInfo(StringUtils2.stripQuery(filePath))
        val path: String = if (info != null) info.path else ""
        val uri: String = if (info != null) info.uri else ""
        BearLogger.debugTagged("BaseResourceInterceptor", "path = $path---uri = $uri")

        try {
            if (TextUtils.isEmpty(path) && TextUtils.isEmpty(uri)) {
                BearLogger.infoTagged(
                    "BaseResourceInterceptor",
                    "internalGetLocalImageStream()... end  cannot find fileModel by "
                )
                return null
            }

            val inputStream = openResourceStream(context, path, uri).first

            if (inputStream != null) {
                // A stream reporting zero available bytes is closed here before returning null, so
                // it is not left open.
                if (inputStream.available() > 0) {
                    return inputStream
                }
                inputStream.close()
            } else {
                BearLogger.warnTagged(
                    "BaseResourceInterceptor",
                    "internalGetLocalImageStream()... end  inputStream is null "
                )
            }

            return null
        } catch (e: IOException) {
            BearLogger.errorTagged("BaseResourceInterceptor", "internalGetLocalImageStream: $e")
        }

        return null
    }

    // The length is only reported for path-based streams; otherwise it is -1
    fun openResourceStream(context: Context?, path: String, uri: String?): Pair<InputStream?, Long> {
        var inputStream: InputStream? = null
        if (!TextUtils.isEmpty(path)) {
            val file = VFSFilesHelper.getVfsFiles().getFile(path)
            try {
                // The virtual file system is checked first; if the file is absent, the same path
                // is tried as an asset name.
                if (file.exists()) {
                    inputStream = file.newInputStream()
                } else if (context != null) {
                    val assetManager: AssetManager? = context.assets
                    if (assetManager != null) {
                        inputStream = assetManager.open(path)
                    }
                }
                return Pair(inputStream, file.length())
            } catch (e: Exception) {
                // Any exception while opening falls through to the final return, giving length -1.
                BearLogger.errorTaggedWithThrowable("BaseResourceInterceptor", "readResponseStream... err happens", e)
            }
        } else if (!TextUtils.isEmpty(uri)) {
            if (context != null) {
                try {
                    val contentResolver: ContentResolver? = context.getContentResolver()
                    if (contentResolver != null) {
                        inputStream = contentResolver.openInputStream(Uri.parse(uri))
                    }
                } catch (e: FileNotFoundException) {
                    BearLogger.errorTaggedWithThrowable("BaseResourceInterceptor", "readResponseStream from uri... err", e)
                }
            }
        } else {
            BearLogger.errorTagged("BaseResourceInterceptor", "readResponseStream... empty file path and uri")
        }
        // Also reached when the context is null, giving a null stream.
        return Pair(inputStream, -1L)
    }
}
