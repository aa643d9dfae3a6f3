/*
 * Maps a storage location and key to a path under the app's private files directory, nested as
 * filesDir, then the location's dirName, then the key.
 */
package app.repo2

import android.content.Context
import com.ss.android.lark.storage.FileLocation
import java.io.File

/** The user's storage in the program's own files: each location a folder of it, each key a file there. */
class AppVfsPathResolver(private val context: Context) : VfsPathResolver {
    /**
     * For example, key a.txt in a location whose dirName is docs gives filesDir/docs/a.txt.
     */
    override fun resolvePath(location: FileLocation, key: String): String =
        File(File(context.filesDir, location.dirName), key).path
}
