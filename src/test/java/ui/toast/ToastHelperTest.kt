/*
 * Checks that ToastHelper shows its message in a LoadingDialog2 and keeps one shared dialog across
 * calls. ToastHelper holds that dialog beyond any single test, so the After method cancels it
 * before destroying the launched activities. texts walks the dialog window's views depth first and
 * collects the text of every TextView.
 */
package ui.toast

import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ToastHelperTest {

    private val launched = mutableListOf<ActivityController<LauncherActivity>>()

    private fun launch(): ActivityController<LauncherActivity> =
        Robolectric.buildActivity(LauncherActivity::class.java).setup().also { launched += it }


    @After
    fun reset() {
        ToastHelper.cancel()
        launched.forEach { it.pause().stop().destroy() }
    }

    private fun texts(dialog: LoadingDialog2): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: android.view.View) {
            if (view is TextView) found += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return found
    }

    @Test
    fun theLauncherShowsTheLoadingToastWithItsText() {
        val activity = launch().get()
        activity.open(Screens.find("Loading toast")!!)
        // Idles the main looper so pending main-thread work from opening the screen runs before
        // the latest dialog is read.
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog() as LoadingDialog2
        assertTrue(dialog.isShowing)
        assertTrue("Loading…" in texts(dialog))
    }

    @Test
    fun aSecondToastReusesTheShownDialogUntilItIsCancelled() {
        val activity = launch().get()
        ToastHelper.showToast(activity, "one")
        val first = ShadowDialog.getLatestDialog() as LoadingDialog2
        ToastHelper.showToast(activity, "two")
        // While a dialog is showing, a second showToast reuses it and replaces its text instead of
        // opening another dialog.
        assertSame(first, ShadowDialog.getLatestDialog())
        assertTrue("two" in texts(first))

        ToastHelper.cancel()
        assertFalse(first.isShowing)
        ToastHelper.showToast(activity, "three", true)
        // After cancel the dialog is closed, so the next showToast creates a new one.
        assertNotSame(first, ShadowDialog.getLatestDialog())
    }
}
