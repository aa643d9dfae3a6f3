/*
 * Checks dp, sp and packed-size conversions against fixed stubs, so each expected pixel value can
 * be worked out by hand. The density stub reports density 2 and font scale 1.5. fonts(scale) gives
 * a context that supplies only a font scale.
 */
package units

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitConvertersTest {
    private val density = object : MoveViewModel {
        override fun getDensity() = 2f
        override fun getFontScale() = 1.5f
    }

    private fun fonts(scale: Float) = object : UserComponentContext {
        override fun getFontScale() = scale
    }

    @Test
    fun dimensionsConvertThroughTheDensityAndFontScale() {
        // 15 dp times density 2 gives 30 px. 20 sp times 2 times 1.5 gives 60 px. 3.4 times 2 is
        // 6.8, which dimenToPxInt turns into 7.
        assertEquals(30f, DimensionConverter.dpToPx(density, 15f), 0f)
        assertEquals(60f, DimensionConverter.spToPx(density, ResourceUtils2.toSp(20f)), 0.001f)
        assertEquals(7, DimensionConverter.dimenToPxInt(density, 3.4f))
        // Width 10 sits in the high 32 bits and height 4 in the low 32 bits, both as raw float
        // bits. Conversion doubles them to 20 and 8, and the unspecified value passes through
        // unchanged.
        val size = (java.lang.Float.floatToRawIntBits(10f).toLong() shl 32) or java.lang.Float.floatToRawIntBits(4f).toLong()
        val px = DimensionConverter.toPackedPxSize(density, size)
        assertEquals(20f, BriraRaActions.getWidth(px), 0f)
        assertEquals(8f, BriraRaActions.getHeight(px), 0f)
        assertEquals(updateCurrentSession.PackedSize.unspecified(), DimensionConverter.toPackedPxSize(density, updateCurrentSession.PackedSize.unspecified()))
    }

    @Test(expected = IllegalStateException::class)
    fun onlySpConvertsToPx() {
        // A raw Long that was not made through ResourceUtils2.toSp is rejected with
        // IllegalStateException.
        DimensionConverter.spToPx(density, 20L)
    }

    @Test
    fun largeFontScalesGrowSmallTextMoreThanLargeText() {
        assertEquals(20f, FontScaleConverter.spToPx(fonts(1f), ResourceUtils2.toSp(20f)), 0.001f)
        // At scale 2, small text grows nearly linearly, so 8 sp gives about 16 px, while 100 sp
        // stays below 200 px. pxToSp inverts the curve back to about 100.
        val small = FontScaleConverter.spToPx(fonts(2f), ResourceUtils2.toSp(8f))
        val large = FontScaleConverter.spToPx(fonts(2f), ResourceUtils2.toSp(100f))
        assertEquals(16f, small, 0.5f)
        assertTrue(large < 200f)
        assertEquals(100f, MessageRequestBuilder.getValue(FontScaleConverter.pxToSp(fonts(2f), large)), 0.5f)
    }
}
