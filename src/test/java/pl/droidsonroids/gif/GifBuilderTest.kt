/*
 * Builds a GifDrawable from a one-frame GIF written to a temporary file and checks its frame
 * count, width and running state. It also checks that building with no source throws a
 * NullPointerException.
 */
package pl.droidsonroids.gif

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GifBuilderTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun buildsADrawableFromAFileAndNeedsASource() {
        // A 1x1 GIF with one white pixel.
        val gif = intArrayOf(
            0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 0x01, 0x00, 0x01, 0x00, 0x80, 0x00, 0x00, 0xff, 0xff, 0xff,
            0x00, 0x00, 0x00, 0x21, 0xf9, 0x04, 0x00, 0x00, 0x00, 0x00, 0x00, 0x2c, 0x00, 0x00, 0x00, 0x00,
            0x01, 0x00, 0x01, 0x00, 0x00, 0x02, 0x02, 0x44, 0x01, 0x00, 0x3b,
        ).map { it.toByte() }.toByteArray()
        val file = folder.newFile("dot.gif").apply { writeBytes(gif) }

        // sampleOptions is given 70000 here, and the drawable still reports one frame and an
        // intrinsic width of 1.
        val drawable = GifBuilder().sourcePath(file.path).sampleOptions(70000).build()
        assertEquals(1, drawable.numberOfFrames)
        assertEquals(1, drawable.intrinsicWidth)
        // One frame: nothing to animate.
        assertFalse(drawable.isRunning)

        // The block passes only by throwing NullPointerException: a normal return reaches the
        // AssertionError, and any other exception escapes and fails the test.
        try {
            GifBuilder().build()
            throw AssertionError("built without a source")
        } catch (expected: NullPointerException) {
        }
    }
}
