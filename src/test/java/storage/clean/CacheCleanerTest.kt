/*
 * Checks CacheCleaner against real files in the test application's folders. It covers deleting the
 * cache folders, emptying the system cache, clearing the external file folder and formatting
 * sizes. Each test creates its files first, because the cleaner's results depend on what exists on
 * disk.
 */
package storage.clean

import android.os.Environment
import com.ss.android.lark.mivatro.storage.DiskStorageDirs
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheCleanerTest {
    private val context = RuntimeEnvironment.getApplication()

    // Job: cleaning the cache deletes the program's cache folders and empties the system cache.
    @Test
    fun clearingDeletesCacheFoldersAndEmptiesTheSystemCache() {
        val image = File(DiskStorageDirs.getImageDirPath(context)).apply { mkdirs() }
        File(image, "a.png").writeText("x")
        File(context.cacheDir, "tmp").writeText("y")

        // Returns true here because the image folder existed and was deleted.
        assertTrue(CacheCleaner.deleteCacheFiles(context))
        assertFalse(image.exists())
        // The system cache still holds tmp, so it does not count as cleaned until clearAll runs.
        assertFalse(CacheCleaner.isCacheCleaned(context))
        CacheCleaner.clearAll(context)
        assertTrue(CacheCleaner.isCacheCleaned(context))
        // clearAll empties the cache folder but leaves the folder itself in place.
        assertTrue(context.cacheDir.exists())
    }

    // Rule: clearing the external storage empties the file folder's tree but keeps its folders.
    @Test
    fun externalStorageKeepsFoldersButNotFiles() {
        // The shadow reports external storage as mounted for this test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val sub = File(DiskStorageDirs.getFileDirPath(context), "sub").apply { mkdirs() }
        val file = File(sub, "doc.txt").apply { writeText("z") }

        CacheCleaner.clearExternalStorage(context)

        assertFalse(file.exists())
        assertTrue(sub.exists())
    }

    // Rule: nothing there to delete is no success.
    @Test
    fun nothingToDeleteIsNoSuccess() {
        assertFalse(CacheCleaner.deleteCacheFiles(context))
        // 1536 / 1024 = 1.5, shown with two decimals and the KB unit.
        assertEquals("1.50KB", CacheCleaner.formatSize(1536.0))
    }
}
