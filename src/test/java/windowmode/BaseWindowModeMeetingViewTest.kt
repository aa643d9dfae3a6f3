/*
 * Drives a meeting module built on BaseWindowModeMeetingView through a portrait phone window and
 * then a turn to landscape, recording each callback in events. VCWindowModeManager holds the
 * window size globally. So applyWindowSize must run before initWindowMode, and again before
 * onOrientation, for the module to see the new mode. The MeetingControl is a dynamic proxy that
 * answers every call with null, because only the view callbacks are checked.
 */
package windowmode

import android.app.Activity
import android.widget.FrameLayout
import com.ss.android.lark.LauncherActivity
import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.callback.MeetingControl
import java.lang.reflect.Proxy

/** A meeting module that follows the window mode: its mobile view, built once, through a turn to landscape. */
@RunWith(RobolectricTestRunner::class)
class BaseWindowModeMeetingViewTest {
    /**
     * The activity is built for each test instance and torn down in closeActivity after the test.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: Activity = controller.get()

    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
    }

    private class Holder(val name: String) : WindowModeHolder

    private class Module(activity: Activity, control: MeetingControl) :
        BaseWindowModeMeetingView<MeetingViewDependency, Holder>(FrameLayout(activity), control) {
        val events = ArrayList<String>()

        override fun createPrimaryView() = Holder("mobile").also { events += "create mobile" }

        override fun onViewCreated(view: Holder) {
            events += "created ${view.name}"
        }

        override fun onMobilePortrait() {
            events += "portrait"
        }

        override fun onMobileLandscape() {
            events += "landscape"
        }

        override fun onWindowModeChanged(windowMode: VCWindowMode) {
            events += "mode $windowMode"
        }
    }

    @Test
    fun turningThePhoneKeepsTheMobileViewAndTellsTheNewMode() {
        val control = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeetingControl::class.java)) { _, _, _ -> null } as MeetingControl
        VCWindowModeManager.applyWindowSize(activity, 400f, 800f, landscape = false)
        val module = Module(activity, control)
        // 400 by 800 with landscape false is a mobile portrait window. The module creates the
        // mobile view once, gets onViewCreated for it, and then gets onMobilePortrait.
        module.initWindowMode()
        assertFalse(module.isPadUI())

        VCWindowModeManager.applyWindowSize(activity, 800f, 400f, landscape = true)
        // After the turn the same mobile view is kept. There is no second create, only landscape
        // and then the new mode MobileL.
        module.onOrientation(true, false)
        assertEquals(listOf("create mobile", "created mobile", "portrait", "landscape", "mode MobileL"), module.events)
    }
}
