/*
 * Exercises MarkBitmapHelper on real pixels. A video mark is drawn onto a copy and the source is
 * left untouched. Text too wide for its image is refused, and tag bitmaps are reused per title.
 */
package app.emoji2

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes Robolectric draw real pixels, which the getPixel checks depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MarkBitmapHelperTest {

    private fun image(w: Int, h: Int) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }

    @Test
    fun aVideoMarkIsDrawnInTheBottomRightCornerOfACopy() {
        val source = image(200, 100)
        val marked = MarkBitmapHelper.markVideo(source, "0:12", 2)
        // The source stays blue near its corner and the copy stays blue at its top left. The copy
        // differs 12 pixels in from its bottom-right corner, where the mark sits.
        assertNotEquals(source, marked)
        assertEquals(Color.BLUE, source.getPixel(190, 90))
        assertEquals(Color.BLUE, marked.getPixel(2, 2))
        assertNotEquals(Color.BLUE, marked.getPixel(200 - 12, 100 - 12))
        // A null overlay returns the same source instance.
        assertSame(source, MarkBitmapHelper.overlayBitmap(source, null, 0))
    }

    @Test
    fun aTextMarkTooWideForItsImageIsLeftOutAndTagsAreShared() {
        // The label cannot fit a 10 by 10 image, so null comes back. Asking for the same title
        // twice returns the same cached tag instance.
        assertNull(MarkBitmapHelper.markText(image(10, 10), "A rather long label", 10, 10, 1))
        val tag = MarkBitmapHelper.createTagBitmap(title = "GIF")
        assertSame(tag, MarkBitmapHelper.createTagBitmap(title = "GIF"))
    }
}
