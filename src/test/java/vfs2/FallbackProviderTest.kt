/*
 * Checks that FallbackProvider claims the file scheme and, for a file: URI, returns a
 * VFSFileSystem over the device's real files.
 */
package vfs2

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.vfs.VFSFileSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FallbackProviderTest {
    // Job: file: URIs are served by the device's own file system.
    @Test
    fun fileUrisGetTheDevicesOwnFiles() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "note.txt").apply { writeText("hello") }
        assertEquals("file", FallbackProvider.scheme())
        // The cast fails the test if any other file system type comes back.
        val fs = FallbackProvider.createFileSystem(context, Uri.fromFile(file)) as VFSFileSystem
        val path = fs.toPath(file.path)
        assertTrue(fs.exists(path))
        // The size is the 5 bytes of hello written above, so the file system reads the real file.
        assertEquals(5L, fs.size(path))
    }
}
