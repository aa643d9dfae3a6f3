/*
 * Draws the placeholder painter onto a real 40 by 20 bitmap through Compose's CanvasDrawScope.
 * Robolectric's native graphics mode is used so that pixels can be read back.
 */
package telvanor

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CirclePlaceholderPainterTest {
    @Test
    fun theCircleFillsTheShorterSideWithItsRingInside() {
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        val painter = CirclePlaceholderPainter(Color.Red, 4f, Color.Blue)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap.asImageBitmap()), Size(40f, 20f)) {
            with(painter) { draw(size) }
        }
        // The shorter side is 20, so the circle has radius 10 around (20, 10). The centre shows
        // the fill colour, (20, 1) lies inside the 4-pixel outer ring, and (2, 10) falls outside
        // the circle and stays transparent.
        assertEquals(Color.Red.toArgb(), bitmap.getPixel(20, 10))
        assertEquals(Color.Blue.toArgb(), bitmap.getPixel(20, 1))
        assertEquals(0, bitmap.getPixel(2, 10))
    }
}
