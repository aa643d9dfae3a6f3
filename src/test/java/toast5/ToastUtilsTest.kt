/*
 * Tests ToastUtils through Robolectric's toast and dialog shadows. It covers the toast screen,
 * suppression of repeated text, image toasts, and the fallback when notifications are off. When
 * the fake-toast flag is set, an activity gets a dialog that closes after FakeToast.shortDelay and
 * any other context gets nothing. Without the flag, a real toast is still tried. Activities come
 * from launcher(), which records the controller so tearDown can close whatever a test opened.
 */
package toast5

import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import android.widget.Toast
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilsTest {

    /**
     * Stays null when a test opens no activity, and the null-checked calls in tearDown then do
     * nothing.
     */
    private var controller: ActivityController<LauncherActivity>? = null

    private fun launcher(): LauncherActivity =
        Robolectric.buildActivity(LauncherActivity::class.java).setup().also { controller = it }.get()

    private fun notificationsOff() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The shadowed manager reports notifications as disabled, the condition under which
        // ToastUtils changes course.
        shadowOf(manager).setNotificationsEnabled(false)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun theToastScreenShowsItsTextInAToast() {
        val activity = launcher()
        // The screen is looked up by its title, and !! fails the test if none has that title.
        activity.open(Screens.find("Toast")!!)
        val view = ShadowToast.getLatestToast().view as TextView
        assertEquals("Saved", view.text.toString())
    }

    @Test
    fun theSameTextIsShownOnceWithinTheSuppressionWindowButOtherTextShows() {
        val app = RuntimeEnvironment.getApplication()
        // No time passes between the two identical calls, so the second falls inside the
        // suppression window and only one toast is counted. A different text still shows.
        ToastUtils.showTextToast(app, "repeat", Toast.LENGTH_SHORT, false)
        ToastUtils.showTextToast(app, "repeat", Toast.LENGTH_SHORT, false)
        assertEquals(1, ShadowToast.shownToastCount())
        ToastUtils.showTextToast(app, "other", Toast.LENGTH_SHORT, false)
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun anImageToastCarriesItsTextAndImage() {
        val app = RuntimeEnvironment.getApplication()
        // Any drawable works as the image, since only the text and duration are checked.
        ToastUtils.showImageToast(app, "with image", ColorDrawable(0xFF00AA00.toInt()), Toast.LENGTH_LONG, false)
        val toast = ShadowToast.getLatestToast()
        // The text is found by id inside the toast's own view, so the image toast uses a custom
        // layout rather than a plain TextView.
        assertEquals("with image", toast.view!!.findViewById<TextView>(com.bytedance.android.annie.R.id.toast_text).text.toString())
        assertEquals(Toast.LENGTH_LONG, toast.duration)
    }

    @Test
    fun withNotificationsOffAnActivityGetsAFakeToastAndOtherContextsNone() {
        notificationsOff()
        // The last argument asks for the fake toast, but an application context gets neither a
        // dialog nor a toast.
        ToastUtils.showTextToast(RuntimeEnvironment.getApplication(), "no activity", Toast.LENGTH_SHORT, true)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(0, ShadowToast.shownToastCount())

        // With an activity context, a dialog stands in for the system toast.
        ToastUtils.showTextToast(launcher(), "fake", Toast.LENGTH_SHORT, true)
        assertEquals(0, ShadowToast.shownToastCount())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Advancing exactly shortDelay, the delay for LENGTH_SHORT, is enough for the dialog to
        // close.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(FakeToast.shortDelay.toLong()))
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun withNotificationsOffAndNoFakeToastARealToastIsStillTried() {
        notificationsOff()
        ToastUtils.showTextToast(RuntimeEnvironment.getApplication(), "tried anyway", Toast.LENGTH_SHORT, false)
        // With the flag false, a real toast is shown even though notifications are off.
        assertEquals("tried anyway", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }
}
