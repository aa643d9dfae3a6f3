/*
 * Checks the screen-size and window-mode helpers against Robolectric activities. One test uses the
 * default phone configuration and the other a large-screen qualifier. Each test builds its own
 * activity and tears it down at the end.
 */
package ui.window

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class KeyboardWindowTest {

    @Test
    fun aPhoneIsNotLargeAndASplitWindowCountsAsMultiWindow() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        assertFalse(KeyboardScreenUtil.isLargeScreen(activity))
        // A null activity is reported as not large instead of failing.
        assertFalse(KeyboardScreenUtil.isLargeScreen(null))
        assertFalse(KeyboardMultiWindowUtil.isInMultiWindow(activity))
        // Turning multi-window on through the shadow flips isInMultiWindow, yet the split window
        // still does not count as freeform.
        shadowOf(activity).setInMultiWindowMode(true)
        assertTrue(KeyboardMultiWindowUtil.isInMultiWindow(activity))
        assertFalse(KeyboardMultiWindowUtil.isFreeformWindow(activity))
        controller.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "large")
    fun aLargeScreenCountsAsLarge() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(KeyboardScreenUtil.isLargeScreen(controller.get()))
        controller.pause().stop().destroy()
    }
}
