package ui.toast2

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ugc.uikit.R
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CustomToastTest {

    private val launched = mutableListOf<ActivityController<LauncherActivity>>()

    private fun launch(): ActivityController<LauncherActivity> =
        Robolectric.buildActivity(LauncherActivity::class.java).setup().also { launched += it }


    /** The manager is a process-wide singleton on the main looper: each test starts a new one. */
    @Before
    fun resetManager() {
        ToastManager2::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun closeActivities() {
        launched.forEach { it.pause().stop().destroy() }
        resetManager()
    }

    private fun launcher(): LauncherActivity = launch().get()

    private fun windowViews(activity: Activity): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views

    @Test
    fun theLauncherShowsTheToastInItsWindowUntilItsDurationEnds() {
        val activity = launcher()
        activity.open(Screens.find("Custom toast")!!)
        ShadowLooper.idleMainLooper()

        val toastView = windowViews(activity).single { it.findViewById<TextView>(R.id.text) != null }
        assertEquals("Saved", toastView.findViewById<TextView>(R.id.text).text.toString())
        assertEquals(View.GONE, toastView.findViewById<ImageView>(R.id.icon).visibility)

        ShadowLooper.idleMainLooper(2500 + 320 + 100L, TimeUnit.MILLISECONDS)
        assertTrue(windowViews(activity).none { it.findViewById<TextView>(R.id.text) != null })
    }

    @Test
    fun aToastWaitsForTheOneShowingAndCancellingAContextDropsOnlyItsToasts() {
        val first = launcher()
        val second = launcher()
        val showing = CustomToast(first).also { it.display("one", -1) }
        ShadowLooper.idleMainLooper()
        val waiting = CustomToast(first).also { it.display("two", -1) }
        val other = CustomToast(second).also { it.display("three", -1) }
        ShadowLooper.idleMainLooper()
        assertTrue(showing.isShown)
        assertFalse(waiting.isShown)
        assertFalse(other.isShown)

        ToastManager2.getInstance().cancelForContext(first)
        ShadowLooper.idleMainLooper()
        assertNull(showing.context)
        assertNull(waiting.context)
        assertFalse(showing.isShown)
        assertTrue(other.isShown)
    }

    @Test
    fun aPausedToastIsSkippedAndTheNextOneShows() {
        val first = launcher()
        val second = launcher()
        val paused = CustomToast(first)
        paused.pause()
        paused.display("paused", -1)
        val next = CustomToast(second).also { it.display("next", -1) }
        ShadowLooper.idleMainLooper()
        assertFalse(paused.isShown)
        assertTrue(next.isShown)
    }

    @Test
    fun aToastNeverDisplayedCanBeCancelled() {
        val toast = CustomToast(launcher())
        toast.cancel()
        assertNull(toast.context)
    }
}
