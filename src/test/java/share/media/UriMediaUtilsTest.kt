/*
 * Checks UriMediaUtils against files in the Robolectric app's cache directory. A file URI opens
 * only when the file exists, and a null URI never opens. A name with no extension counts as
 * neither image nor video.
 */
package share.media

import android.content.Context
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UriMediaUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aUriOpensOnlyWhenItsFileCanBeRead() {
        val file = File(context.cacheDir, "shared.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertTrue(UriMediaUtils.canOpenUri(context, Uri.fromFile(file)))
        // gone.png is never written, so the same check fails for a missing file.
        assertFalse(UriMediaUtils.canOpenUri(context, Uri.fromFile(File(context.cacheDir, "gone.png"))))
        assertFalse(UriMediaUtils.canOpenUri(context, null))
    }

    @Test
    fun aUriWithoutAKnownTypeIsNeitherImageNorVideo() {
        // The file is never created; only its extension-less name is under test.
        val uri = Uri.fromFile(File(context.cacheDir, "notes"))
        assertFalse(UriMediaUtils.isImageUri(context, uri))
        assertFalse(UriMediaUtils.isVideoUri(context, uri))
    }
}
