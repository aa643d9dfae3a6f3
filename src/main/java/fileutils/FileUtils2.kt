package fileutils

import java.io.File

/**
 * File deletion and sizes.
 */
object FileUtils2 {

    /** Deletes a file or a directory with all it holds; true when nothing is left. */
    fun deleteFile(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        return file.deleteRecursively()
    }

    /** The total length of the files under a directory. */
    fun getFolderSize(dir: File): Long {
        return dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }
}
