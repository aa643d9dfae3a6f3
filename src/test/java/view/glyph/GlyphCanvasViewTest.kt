/*
 * Checks GlyphCanvasView, which draws a byte stream of canvas commands using CanvasApplier
 * opcodes: a colour command followed by a four-byte colour, and a rectangle command followed by
 * four floats. Inside a MovableView the coordinates are those of the island's parent, so the
 * island's translation is taken away. Outside one they are plain view coordinates.
 */
package view.glyph

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.movable.MovableView
import com.ss.android.lark.movable.rcanvas.CanvasApplier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlyphCanvasViewTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds 22 bytes: one opcode and an int colour, then one opcode and left, top, right and
     * bottom as floats, in the big-endian order ByteBuffer writes by default.
     */
    private fun rect(color: Int, l: Float, t: Float, r: Float, b: Float) =
        ByteBuffer.allocate(1 + 4 + 1 + 16).put(CanvasApplier.COLOR).putInt(color)
            .put(CanvasApplier.RECT).putFloat(l).putFloat(t).putFloat(r).putFloat(b).array()

    private fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    @Test
    fun glyphsDrawnInTheParentsCoordinatesLandWhereTheDraggedIslandStands() {
        val island = MovableView(context)
        val glyphs = GlyphCanvasView(context)
        island.addView(glyphs, FrameLayout.LayoutParams(40, 40))
        FrameLayout(context).addView(island, FrameLayout.LayoutParams(40, 40))
        island.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        island.layout(0, 0, 40, 40)
        island.translationX = 20f
        island.translationY = 10f

        // a red square at (20,10)-(30,20) of the parent, then a blue one cut off after its colour
        glyphs.setGlyphData(rect(Color.RED, 20f, 10f, 30f, 20f) + byteArrayOf(CanvasApplier.COLOR, 0, 0))
        val bitmap = drawn(glyphs)
        // The island is moved by (20,10), so the parent square (20,10)-(30,20) lands at
        // (0,0)-(10,10) in the view. That makes (5,5) red and leaves (25,15) empty.
        assertEquals(Color.RED, bitmap.getPixel(5, 5))
        assertEquals(0, bitmap.getPixel(25, 15))

        glyphs.clearGlyphData()
        assertEquals(0, drawn(glyphs).getPixel(5, 5))
    }

    @Test
    fun outsideAnIslandCommandsDrawAtViewCoordinatesAndAnUnknownOpcodeEndsThem() {
        val glyphs = GlyphCanvasView(context)
        glyphs.layout(0, 0, 40, 40)
        // Drawing stops at the byte 99, so the blue square after it never appears at (25,25).
        glyphs.setGlyphData(rect(Color.RED, 0f, 0f, 10f, 10f) + byteArrayOf(99) + rect(Color.BLUE, 20f, 20f, 30f, 30f))
        val bitmap = drawn(glyphs)
        assertEquals(Color.RED, bitmap.getPixel(5, 5))
        assertEquals(0, bitmap.getPixel(25, 25))
    }
}
