/*
 * Tests the watermark drawing with real pixels. Launching LauncherActivity with the "Watermark"
 * screen puts a view in screen_container; that view is sized to 600x800 and drawn into a bitmap.
 * The view must ink more than 500 pixels, and no sampled pixel may be opaque. The painter is also
 * checked directly: an empty viewport leaves the bitmap untouched.
 */
package watermark2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkScreenTest {

    /**
     * Counts every pixel with a nonzero alpha, scanning the whole bitmap.
     */
    private fun inked(bitmap: Bitmap): Int {
        var count = 0
        for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) if (Color.alpha(bitmap.getPixel(x, y)) != 0) count++
        return count
    }

    @Test
    fun theWatermarkScreenTilesTheTextOverTheView() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
            .putExtra(LauncherActivity.EXTRA_SCREEN, "Watermark")
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup()
        try {
            val view: View = controller.get().findViewById<FrameLayout>(R.id.screen_container).getChildAt(0)
            // The view is measured and laid out at the bitmap's size so it draws across the whole
            // 600x800 area.
            view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 600, 800)
            val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val inked = inked(bitmap)
            // The message carries the count so a failure shows how much was drawn.
            assertTrue("inked $inked", inked > 500)
            // The text is drawn faint, never opaque.
            for (x in 0 until 600 step 3) for (y in 0 until 800 step 3) assertTrue(Color.alpha(bitmap.getPixel(x, y)) < 255)
        } finally {
            // Run in finally so the activity is torn down even when an assertion fails.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun anEmptyViewportDrawsNothing() {
        val painter = CustomizableWatermarkPainter(RuntimeEnvironment.getApplication(), "Secret", 14, 0, 0.5f, 0f, 0f, 30)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // An empty Rect has zero width and height, so drawing into it leaves every pixel
        // transparent.
        painter.draw(Canvas(bitmap), Rect())
        assertEquals(0, inked(bitmap))
    }
}
