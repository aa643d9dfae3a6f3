/*
 * Resolves a folder with a fixed name under the context's cache directory, creating it when
 * needed, and returns it as a VFSPath.
 */
package com.bytedance.ee.util.algorithm

import android.content.Context
import com.ss.android.lark.vfs.VFSPath
import java.io.File

/** Where compressed pictures and videos are written: a folder of the app's cache. */
object Luban {
    private const val COMPRESS_DIR = "luban_disk_cache"

    /** The compress folder (made when missing); null when there is no context or it can't be made. */
    @JvmStatic
    fun getCompressDir(context: Context?): VFSPath? {
        val cache = context?.cacheDir ?: return null
        val dir = File(cache, COMPRESS_DIR)
        // An existing directory is reused. Otherwise mkdirs must succeed, so a plain file with
        // that name or a failed create gives null.
        if (!dir.isDirectory && !dir.mkdirs()) return null
        return VFSPath(dir.path)
    }
}
