/*
 * Writes a sprite sheet to disk and checks that SpriteUtil finds and crops the frame for a given
 * playback time. The info describes two pages of two-by-two frames, each 10 by 10 px, one per 1000
 * ms. getSpriteUrl turns a time into a key made of the page URL plus the frame's pixel offset.
 * loadSprite delivers the cropped bitmap and the same key through a callback that arrives later,
 * so the test polls for it.
 */
package sprite.cache

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import com.ss.android.lark.mm.module.detail.baseinfo.thumbnail.MmSpriteInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes the bitmap hold the pixels actually drawn, which the colour check at
 * the end needs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpriteUtilTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theFrameShownAtATimeIsCroppedOutOfItsSpritePage() {
        // Two pages of 2x2 frames, 10x10 px each, one frame a second; on page 1 each frame has its own colour.
        val colours = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)
        val page = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(page)
        // Frame i lands at x = (i % 2) * 10 and y = (i / 2) * 10. So red is top left, green top
        // right, blue bottom left and yellow bottom right.
        colours.forEachIndexed { i, c -> canvas.drawRect((i % 2) * 10f, (i / 2) * 10f, (i % 2) * 10f + 10, (i / 2) * 10f + 10, Paint().apply { color = c }) }
        val file = folder.newFile("page1.png")
        file.outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val first = folder.newFile("page0.png")
        // Page 0 is a copy of page 1, so both URLs point to a readable PNG.
        file.copyTo(first, overwrite = true)
        val urls = listOf(first.toURI().toString(), file.toURI().toString())
        val info = MmSpriteInfo(urls, 2, 2, 10, 10, 1000)

        // 6.5 s is frame 2 of page 1: column 0, row 1.
        assertEquals(urls[1] + "_0_10", SpriteUtil.getSpriteUrl(6500, info))
        // 6500 ms is frame 6: page 6 / 4 = 1 and index 6 % 4 = 2, which gives offset (0, 10). 8000
        // ms is frame 8, past the eight frames that two pages of four hold, so there is no URL.
        assertNull(SpriteUtil.getSpriteUrl(8000, info))

        var delivered: Pair<Bitmap, String>? = null
        // Clearing the cache makes this call decode the page rather than reuse an earlier result.
        SpriteUtil.clearCache()
        SpriteUtil.loadSprite(6500, info) { bitmap, key -> delivered = bitmap to key }
        // The callback arrives later on the main looper, so the loop idles the looper every 20 ms
        // for up to 5 s.
        val deadline = System.currentTimeMillis() + 5000
        while (delivered == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val (frame, key) = delivered!!
        assertEquals(urls[1] + "_0_10", key)
        assertEquals(10, frame.width)
        // The crop at offset (0, 10) is the bottom-left quadrant, so its middle pixel (5, 5) is
        // blue.
        assertEquals(Color.BLUE, frame.getPixel(5, 5))
    }
}
