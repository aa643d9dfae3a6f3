/*
 * Checks RoomsFloatViewControl, which shows a floating control inside a container and connects its
 * buttons to a CyviDexMeetingHost. Showing registers the control as a host listener, and destroy
 * removes it. Button clicks go to the host, and updateMicState sets the microphone view from the
 * room name and from whether rooms are showing. When CyviDexHelper reports rooms enabled, showing
 * also posts a guide bubble that removes itself after five seconds and is then marked dismissed.
 */
package rooms.floatcontrol

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.vc.R
import com.ss.android.vc.common.widget.microphone.VCMicroPhoneView
import com.ss.android.vc.common.widget.shape.VCBubbleView
import com.ss.android.vc.meeting.module.cyvidex.CyviDexHelper
import com.ss.android.vc.meeting.module.cyvidex.inmeeting.CyviDexMeetingHost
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RoomsFloatViewControlTest {
    private lateinit var container: ViewGroup
    /**
     * The host records its listeners, the panel shown and whether it was dismissed, so the effects
     * of clicks can be read back.
     */
    private val host = CyviDexMeetingHost("123 456 789")
    private lateinit var controller: org.robolectric.android.controller.ActivityController<com.ss.android.lark.LauncherActivity>

    @Before
    fun setUp() {
        // The container is inflated from the rooms layout and made the activity's content, so the
        // float's views exist and can be found by id.
        val activity = Robolectric.buildActivity(com.ss.android.lark.LauncherActivity::class.java).also { controller = it }.setup().get()
        container = activity.layoutInflater.inflate(R.layout.vc_rooms_control_container, null) as ViewGroup
        activity.setContentView(container)
    }

    @After
    fun roomsOff() {
        // Rooms are turned off after each test so the enabled state does not reach the next one.
        CyviDexHelper.setRoomsEnabled(false)
        controller.pause().stop().destroy()
    }

    /**
     * The bubble is added as a direct child of the container, so the first VCBubbleView child is
     * the bubble.
     */
    private fun bubble(): VCBubbleView? = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<VCBubbleView>().firstOrNull()

    @Test
    fun theFloatShowsOverTheMeetingAndItsButtonsReachTheRoomsHost() {
        val control = RoomsFloatViewControl(container, host)
        control.showRoomsControl()
        val float = container.findViewById<View>(R.id.rooms_control_float_layout)
        assertEquals(View.VISIBLE, float.visibility)
        assertEquals(listOf(control), host.listeners)

        container.findViewById<View>(R.id.rooms_control_btn).performClick()
        // The rooms button opens the host's default panel.
        assertEquals(CyviDexMeetingHost.DEFAULT_PANEL, host.shownPanel)
        container.findViewById<View>(R.id.rooms_control_microphone_btn).performClick()
        assertTrue(host.dismissed)

        val microphone = container.findViewById<VCMicroPhoneView>(R.id.rooms_control_microphone_view)
        // With rooms showing, the microphone is unmuted and labeled with the room name; with rooms
        // not showing it is disabled. Video calls are off both times.
        control.updateMicState("Room A", isRoomsShowing = true, videoCallEnabled = false)
        assertEquals(VCMicroPhoneView.State.UNMUTED, microphone.state)
        assertEquals("Room A", microphone.text.toString())
        control.updateMicState("Room A", isRoomsShowing = false, videoCallEnabled = false)
        assertEquals(VCMicroPhoneView.State.DISABLED, microphone.state)

        control.hideRoomsControl()
        // Hiding makes the float invisible, not gone, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, float.visibility)
        control.destroy()
        assertTrue(host.listeners.isEmpty())
    }

    @Test
    fun inARoomTheGuideBubbleShowsAfterTheFloatAndGoesAfterFiveSeconds() {
        val control = RoomsFloatViewControl(container, host)
        control.showRoomsControl()
        // With rooms not enabled, no bubble appears after the delay.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertNull(bubble())

        CyviDexHelper.setRoomsEnabled(true)
        control.showRoomsControl()
        // Once rooms are enabled, the bubble appears within 200 milliseconds of the show.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals("Room controls are here", (bubble()!!.getBubbleView() as TextView).text.toString())
        assertFalse(CyviDexHelper.isBubbleDismissed())
        // After five seconds the bubble is removed, and the helper records that it was dismissed.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertNull(bubble())
        assertTrue(CyviDexHelper.isBubbleDismissed())
    }
}
