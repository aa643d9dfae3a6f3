/*
 * Shows a BackAwarePopupWindow over a launched activity and checks that a dismiss called by the
 * program closes it. The back listener is not consulted, even though this one would return true.
 * Each launched activity controller is kept in a list so the After method can pause, stop and
 * destroy it.
 */
package ui.popup

import android.view.Gravity
import android.view.View
import com.ss.android.lark.LauncherActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BackAwarePopupWindowTest {

    private val launched = mutableListOf<ActivityController<LauncherActivity>>()

    private fun launch(): ActivityController<LauncherActivity> =
        Robolectric.buildActivity(LauncherActivity::class.java).setup().also { launched += it }

    @After
    fun closeActivities() = launched.forEach { it.pause().stop().destroy() }


    @Test
    fun theProgramsOwnDismissClosesThePopupWhateverTheBackListenerSays() {
        val activity = launch().get()
        val popup = BackAwarePopupWindow(View(activity), 100, 100)
        var asked = false
        popup.setBackListener { asked = true; true }
        popup.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        // Runs pending main-looper work so the popup has finished showing before isShowing is
        // read.
        ShadowLooper.idleMainLooper()
        assertTrue(popup.isShowing)

        popup.dismiss()
        assertFalse(popup.isShowing)
        assertFalse(asked)
    }
}
