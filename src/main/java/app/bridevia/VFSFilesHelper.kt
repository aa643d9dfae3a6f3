/*
 * Wraps java.io.File behind a path lookup: getVfsFiles hands out one shared VfsFiles, whose
 * getFile makes a VfsFile that reports existence and length and opens a stream.
 */
package app.bridevia

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/** The program's file access (its virtual file system): files by path on the device's storage. */
object VFSFilesHelper {

    class VfsFile(private val file: File) {
        fun exists(): Boolean = file.exists()

        /**
         * Throws FileNotFoundException when the file is missing or unreadable; the caller must
         * close the stream.
         */
        fun newInputStream(): InputStream = FileInputStream(file)

        fun length(): Long = file.length()
    }

    class VfsFiles {
        fun getFile(path: String): VfsFile = VfsFile(File(path))
    }

    private val files = VfsFiles()

    @JvmStatic
    fun getVfsFiles(): VfsFiles = files
}
