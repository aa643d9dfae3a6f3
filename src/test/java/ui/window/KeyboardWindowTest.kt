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
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(KeyboardScreenUtil.isLargeScreen(activity))
        assertFalse(KeyboardScreenUtil.isLargeScreen(null))
        assertFalse(KeyboardMultiWindowUtil.isInMultiWindow(activity))
        shadowOf(activity).setInMultiWindowMode(true)
        assertTrue(KeyboardMultiWindowUtil.isInMultiWindow(activity))
        assertFalse(KeyboardMultiWindowUtil.isFreeformWindow(activity))
    }

    @Test
    @Config(qualifiers = "large")
    fun aLargeScreenCountsAsLarge() {
        assertTrue(KeyboardScreenUtil.isLargeScreen(Robolectric.buildActivity(Activity::class.java).setup().get()))
    }
}
