/*
 * Sets up a Robolectric activity and passes its window to
 * WindowCutoutHelper.setShortEdgesCutoutMode. It then checks that the window's layout attributes
 * ask to lay out into the short-edge display cutout.
 */
package window

import android.app.Activity
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WindowCutoutHelperTest {

    @Test
    fun windowUsesTheShortEdges() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        try {
            val window = controller.get().window
            WindowCutoutHelper.setShortEdgesCutoutMode(window)
            assertEquals(
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                window.attributes.layoutInDisplayCutoutMode,
            )
        } finally {
            // Destroying the controller in finally releases the activity even when the assertion
            // fails.
            controller.destroy()
        }
    }
}
