/*
 * Resolves files and opens input streams through the VFSFileSystem returned by
 * VFSFiles.selectImpl(true), which is called again for every request rather than stored.
 */
package vfs.util

import com.ss.android.lark.vfs.VFSFile
import com.ss.android.lark.vfs.VFSFiles
import com.ss.android.lark.vfs.VFSFileSystem
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Opens files and input streams through the VFS file system.
 */
object VfsFileUtils {

    /**
     * 打开一个本地文件.
     */
    @JvmStatic
    fun openFile(parent: File, child: String): VFSFile {
        return getVfs().childOf(parent, child)
    }

    /**
     * 打开一个本地文件.
     */
    @JvmStatic
    fun openPath(path: String): VFSFile {
        return getVfs().fileOf(path)
    }

    @JvmStatic
    fun openRelative(parent: String, child: String): VFSFile {
        return getVfs().newFile(parent, child)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun openStream(file: File): InputStream {
        // IOException from openInputStream propagates to the caller, who owns the returned stream
        // and should close it.
        return getVfs().openInputStream(file)
    }

    private fun getVfs(): VFSFileSystem {
        // Every public method comes through here, so all pass the same true argument.
        return VFSFiles.selectImpl(true)
    }
}
