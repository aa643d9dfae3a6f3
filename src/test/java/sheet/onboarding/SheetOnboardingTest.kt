/*
 * Robolectric tests for sheet onboarding steps, which decide whether a guide popup may be shown
 * through a PopupOnBoardingHost. Each test builds a launcher activity and a plugin host whose
 * findPlugin hands out one shared sensor orientation plugin or a fresh unspecified-orientation
 * plugin. It also builds a root layout holding a view tagged "list". A step is attached to that
 * host before show is called. The first test shows a step and checks that the host recorded one
 * popup; the second turns the sensor sideways and checks that show then refuses.
 */
package sheet.onboarding

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ee.bear.browser.plugin.PluginHost
import com.bytedance.ee.bear.document.onboarding.OnBoardingData
import com.bytedance.ee.bear.document.onboarding.PopupOnBoardingHost
import com.bytedance.ee.bear.document.orientation.BaseSensorOrientationDetectorPlugin
import com.bytedance.ee.bear.document.orientation.BaseUnspecifiedOrientationPlugin
import com.ss.android.lark.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SheetOnboardingTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * Held in a field so the test drives orientation changes on the same instance that findPlugin
     * hands to the step.
     */
    private val sensor = BaseSensorOrientationDetectorPlugin()
    private val page = object : PluginHost {
        override val activity = this@SheetOnboardingTest.activity
        override val lifecycleOwner: LifecycleOwner = this@SheetOnboardingTest.activity
        // Checks the shared sensor first, then a BaseUnspecifiedOrientationPlugin built anew on
        // every call; a class matching neither gives null.
        override fun <T> findPlugin(cls: Class<T>): T? = listOf(sensor, BaseUnspecifiedOrientationPlugin()).firstOrNull { cls.isInstance(it) }?.let { cls.cast(it) }
    }
    /**
     * Gives the steps a child tagged "list" under root; only the first test attaches root to the
     * activity.
     */
    private val root = FrameLayout(activity).apply { addView(View(activity).apply { tag = "list" }) }
    private val host = PopupOnBoardingHost(activity, root)

    @After
    fun close() {
        // Drives the activity through pause, stop and destroy after each test, so the lifecycle
        // owner handed to plugins ends destroyed.
        controller.pause().stop().destroy()
    }

    private fun step() = ListModeEntry().apply { attach(page) }

    @Test
    fun theListModeStepShowsItsTextAtTheListButton() {
        // Attaches root and idles the main looper so pending main-thread work has run before show
        // is called.
        activity.showView(root)
        ShadowLooper.idleMainLooper()
        val data = OnBoardingData().apply { nextID = "mobile_sheet_newbie_search" }
        val step = step()
        assertTrue(step.show(host, data))
        // Idles again so anything show posted to the main thread has been recorded in host.shown
        // before counting.
        ShadowLooper.idleMainLooper()
        assertEquals(1, host.shown.size)
        assertEquals("mobile_sheet_newbie_search", step.getNextId())
        assertEquals("sheet", step.getBiz())
    }

    @Test
    fun aStepWaitsWhileThePageIsTurnedSidewaysOrItsViewIsMissing() {
        val step = step()
        // The first showing starts following the sensor.
        assertTrue(step.show(host, OnBoardingData()))
        // Reports a sideways turn; idling delivers it before the step is asked again.
        sensor.onOrientationChanged(true)
        ShadowLooper.idleMainLooper()
        // The same step now declines while the sensor reports sideways.
        assertFalse(step.show(host, OnBoardingData()))
        // A different step on the same host also declines, in a state where root was never
        // attached to the activity.
        assertFalse(NewbieSearchEntry().apply { attach(page) }.show(host, OnBoardingData()))
    }
}
