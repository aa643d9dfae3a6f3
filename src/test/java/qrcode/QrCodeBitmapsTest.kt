/*
 * Tests QrCodeBitmaps' two builders, generateQrBitmap, which takes ZXing hints, and
 * generateQrBitmapCustom. It checks the bitmap size, the colours at known module positions and the
 * null result for empty content or zero size. NATIVE graphics mode makes Robolectric's Bitmap hold
 * real pixels, so getPixel reads what was drawn.
 */
package qrcode

import android.graphics.Color
import com.google.zxing.EncodeHintType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeBitmapsTest {
    @Test
    fun theDefaultPathDrawsTheCodesModulesInTheGivenColours() {
        val bitmap = QrCodeBitmaps.generateQrBitmap("demo", 210, 210, Color.BLACK, Color.WHITE,
            mapOf(EncodeHintType.MARGIN to 0))!!

        assertEquals(210, bitmap.width)
        // "demo" is a 21-module code, 10 pixels a module with no margin: the top-left finder pattern
        // starts at the corner, a dark ring around a light one.
        assertEquals(Color.BLACK, bitmap.getPixel(0, 0))
        // With 10 pixels a module, pixel 15,15 falls in module 1,1 and pixel 35,35 in module 3,3.
        assertEquals(Color.WHITE, bitmap.getPixel(15, 15))
        assertEquals(Color.BLACK, bitmap.getPixel(35, 35))
    }

    @Test
    fun emptyContentOrNoSizeGivesNoBitmapOnEitherPath() {
        assertNull(QrCodeBitmaps.generateQrBitmap("", 100, 100, Color.BLACK, Color.WHITE, null))
        // A zero width alone is enough for null; the height is still 100.
        assertNull(QrCodeBitmaps.generateQrBitmap("x", 0, 100, Color.BLACK, Color.WHITE, null))
        assertNull(QrCodeBitmaps.generateQrBitmapCustom("", 100, 100, Color.BLACK, Color.WHITE, null, true))
    }

    @Test
    fun theCustomPathDrawsOnTheOffColourWithAMargin() {
        val bitmap = QrCodeBitmaps.generateQrBitmapCustom("demo", 300, 300, Color.BLACK, Color.WHITE, null, true)!!

        assertEquals(300, bitmap.height)
        // Pixel 1,1 is inside the 13-pixel margin, so it has the off colour.
        assertEquals(Color.WHITE, bitmap.getPixel(1, 1))
        // "demo" is 21 modules, 13 pixels each behind a one-module margin: down the finder's left
        // side run its dark ring, light ring and dark centre.
        assertEquals(Color.BLACK, bitmap.getPixel(20, 60))
        // Taking off the 13-pixel margin and dividing by 13 puts x=20 in module 0, x=30 in module
        // 1 and x=50 in module 2, all on row 3 at y=60.
        assertEquals(Color.WHITE, bitmap.getPixel(30, 60))
        assertEquals(Color.BLACK, bitmap.getPixel(50, 60))
    }
}
