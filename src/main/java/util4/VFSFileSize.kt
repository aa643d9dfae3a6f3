/*
 * Gives VFSFile the same size total as its VFSPath's getTotalSize.
 */
package util4

import com.ss.android.lark.vfs.VFSFile

/**
 * 获取文件大小
 */
fun VFSFile.getFileSize(includeFolderSize: Boolean = false): Long {
    return vfsPath.getTotalSize(includeFolderSize)
}
