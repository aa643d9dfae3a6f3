/*
 * Checks mustache rendering of a string resource and a one-time pre-draw move of a view in a
 * launched activity.
 */
package ui.util

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.ss.android.lark.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewUtils2Test {

    @Test
    fun aMustacheStringGetsItsOneValueOrStaysRaw() {
        assertEquals("5 minutes in advance",
            ViewUtils2.renderMustacheString(R.string.Calendar_Zoom_NumMinInAdvance, "number", "5"))
        // A null value leaves the {{number}} placeholder in the text unchanged.
        assertEquals("{{number}} minutes in advance",
            ViewUtils2.renderMustacheString(R.string.Calendar_Zoom_NumMinInAdvance, "number", null))
    }

    @Test
    fun aViewMovesOnceBeforeDrawToAThirdOfTheScreen() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val view = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, 100, 100) })
        ViewUtils2.centerViewOnPreDraw(view)
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        // dispatchOnPreDraw returns true when a listener cancels the draw. The first pass moves
        // the view and cancels; the second cancels nothing and keeps the offset, so the move
        // happens only once.
        assertTrue(view.viewTreeObserver.dispatchOnPreDraw())
        // translationY is a third of the screen height minus the view's on-screen top read before
        // the move. For a 900 pixel screen and a top of 100, it would be 300 − 100 = 200.
        assertEquals(ViewUtils2.getScreenHeight(activity) / 3f - location[1], view.translationY)
        assertFalse(view.viewTreeObserver.dispatchOnPreDraw())
        assertEquals(ViewUtils2.getScreenHeight(activity) / 3f - location[1], view.translationY)
        controller.pause().stop().destroy()
    }
}
