/*
 * Removes a file, or a whole folder tree, named by a virtual path.
 */
package app.util4

import com.ss.android.lark.vfs.VFSPath

/** Deletes files and folders of the program's file system. */
object FileCleaner {
    /** Deletes the file, or the folder with all it holds; answers whether nothing is left. */
    @JvmStatic
    fun delete(path: VFSPath): Boolean {
        val file = path.toFile()
        // A path that is already gone counts as success; when deleteRecursively fails partway,
        // some files may be gone although false is returned.
        return !file.exists() || file.deleteRecursively()
    }
}
