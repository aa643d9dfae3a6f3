/*
 * Gives callers, including Java through a static method, the file system that VFSFiles.selectImpl
 * returns when called with true.
 */
package vfs

import com.ss.android.lark.vfs.VFSFileSystem
import com.ss.android.lark.vfs.VFSFiles
import kotlin.jvm.JvmStatic

/**
 * VFS 文件系统 提供
 *
 * [com.ss.android.lark.vfs.VFSFileSystem]
 */
object VfsProvider {

    @JvmStatic
    fun getVfs(): VFSFileSystem {
        return VFSFiles.selectImpl(true)
    }
}
