package ui.popup

import android.view.Gravity
import android.view.View
import com.ss.android.lark.LauncherActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BackAwarePopupWindowTest {

    @Test
    fun theProgramsOwnDismissClosesThePopupWhateverTheBackListenerSays() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val popup = BackAwarePopupWindow(View(activity), 100, 100)
        var asked = false
        popup.setBackListener { asked = true; true }
        popup.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        ShadowLooper.idleMainLooper()
        assertTrue(popup.isShowing)

        popup.dismiss()
        assertFalse(popup.isShowing)
        assertFalse(asked)
    }
}
