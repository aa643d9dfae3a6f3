/*
 * Checks that VfsFileUtils streams a real temp file's bytes and resolves a child name to the same
 * path, deleting the file afterwards.
 */
package vfs.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class VfsFileUtilsTest {

    @Test
    fun opensAFileAndItsStreamThroughTheFileSystem() {
        // mkdirs returns false when the folder already exists; the result is ignored, so reruns
        // still work.
        val dir = File(System.getProperty("java.io.tmpdir"), "vfs-test").apply { mkdirs() }
        val file = File(dir, "a.txt").apply { writeText("hello") }
        try {
            assertEquals("hello", VfsFileUtils.openStream(file).use { it.readBytes().decodeToString() })
            assertEquals(file.path, VfsFileUtils.openFile(dir, "a.txt").path)
        } finally {
            file.delete()
        }
    }
}
