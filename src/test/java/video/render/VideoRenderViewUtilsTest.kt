/*
 * Checks that VideoRenderViewUtils calls setCornerRadius, setTranslate and release on whatever
 * view it is given and returns the method's result. A view without the method, or a null view, is
 * skipped.
 */
package video.render

import android.content.Context
import android.graphics.RectF
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoRenderViewUtilsTest {

    /**
     * A view with the three methods the utils look up, recording how they were called.
     */
    class RenderView(context: Context) : View(context) {
        var radius = 0f
        var released = false

        fun setCornerRadius(radius: Float) {
            this.radius = radius
        }

        /**
         * Returns a differently shaped rect for each value of checkBoundary, so the test can tell
         * the flag was passed on.
         */
        fun setTranslate(x: Float, y: Float, checkBoundary: Boolean): RectF =
            if (checkBoundary) RectF(0f, 0f, x, y) else RectF(x, y, x, y)

        fun release() {
            released = true
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun callsReachTheRenderViewByName() {
        val view = RenderView(context)
        VideoRenderViewUtils.setCornerRadius(view, 8f)
        VideoRenderViewUtils.release(view)
        assertEquals(8f, view.radius)
        assertEquals(true, view.released)
        assertEquals(RectF(0f, 0f, 3f, 4f), VideoRenderViewUtils.setTranslate(view, 3f, 4f, true))
    }

    @Test
    fun aViewLackingTheMethodOrNoViewIsSkipped() {
        val plain = View(context)
        VideoRenderViewUtils.setCornerRadius(plain, 8f)
        // A plain View has none of these methods: the corner call does nothing, and setTranslate
        // gives null.
        assertNull(VideoRenderViewUtils.setTranslate(plain, 3f, 4f, true))
        assertNull(VideoRenderViewUtils.getOrgRect(null))
    }
}
