/*
 * Checks MelreVanLoadingDialog, opened both from the launcher and directly, along with the
 * throttled click listener. The dialog shown is an AbstractEventMonitor whose brand loading layout
 * is visible with the default message. show reports whether it opened a dialog, and setMessage
 * with an empty string restores the default message. Launched activity controllers are torn down
 * after each test.
 */
package ui.widget2

import android.view.View
import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.melrevan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MelreVanLoadingDialogTest {

    private val launched = mutableListOf<ActivityController<LauncherActivity>>()

    private fun launch(): ActivityController<LauncherActivity> =
        Robolectric.buildActivity(LauncherActivity::class.java).setup().also { launched += it }

    @After
    fun closeActivities() = launched.forEach { it.pause().stop().destroy() }


    @Test
    fun theLauncherShowsTheLoadingDialogWithItsDefaultMessage() {
        val activity = launch().get()
        activity.open(Screens.find("MelreVan loading")!!)
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is AbstractEventMonitor && dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ll_dy_brand_loading).visibility)
        assertEquals(activity.getString(R.string.melrevan_goto_melrevan),
            dialog.findViewById<TextView>(R.id.dy_brand_loading_message).text.toString())
    }

    @Test
    fun anEmptyMessageFallsBackAndAFinishingActivityShowsNothing() {
        val controller = launch()
        val loading = MelreVanLoadingDialog(controller.get())
        assertTrue(loading.show())
        // show returns false while a dialog is already showing.
        assertFalse(loading.show())
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dy_brand_loading_message)
        loading.setMessage("Wait")
        assertEquals("Wait", message.text.toString())
        loading.setMessage("")
        assertEquals(controller.get().getString(R.string.melrevan_goto_melrevan), message.text.toString())
        loading.dismiss()
        assertEquals(false, loading.isDialogShowing())

        controller.get().finish()
        // Once its activity is finishing, a new dialog refuses to show and returns false.
        assertFalse(MelreVanLoadingDialog(controller.get()).show())
    }

    @Test
    fun aSafeClickIgnoresRepeatsUntilTheThrottleEnds() {
        val activity = launch().get()
        val view = View(activity)
        activity.setContentView(view)
        var clicks = 0
        view.setOnSafeClickListener { clicks++ }
        view.performClick()
        view.performClick()
        // The second click arrives inside the throttle window and is dropped.
        assertEquals(1, clicks)
        // Advances virtual time by 500 ms, which in this test is enough for the throttle to accept
        // the next click.
        ShadowLooper.idleMainLooper(500L, TimeUnit.MILLISECONDS)
        view.performClick()
        assertEquals(2, clicks)
        ShadowLooper.idleMainLooper(500L, TimeUnit.MILLISECONDS)
    }
}
