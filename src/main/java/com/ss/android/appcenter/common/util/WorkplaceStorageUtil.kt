// The workplace's storage helper (com.ss.android.appcenter.common.util): the app's
// storage root (its cache folder) and a folder in it, named by its path provider.
package com.ss.android.appcenter.common.util

import android.content.Context
import com.obralix.lark.platform.component.storage.file.dirs.VideoCachePathProvider
import com.ss.android.lark.vfs.VFSPath
import java.io.File

/**
 * getStorage roots a Storage at the context's cache folder; getDirectory joins a provider's
 * relative path onto it.
 */
object WorkplaceStorageUtil {
    class Storage(private val root: File) {
        /** The folder [provider] names (made when missing). */
        fun getDirectory(provider: VideoCachePathProvider): VFSPath {
            val dir = File(root, provider.relativePath())
            // An existing folder is left as it is; since it sits under the cache folder, Android
            // may clear it when storage runs low.
            dir.mkdirs()
            return VFSPath(dir.path)
        }
    }

    @JvmStatic
    fun getStorage(context: Context): Storage = Storage(context.cacheDir)
}
