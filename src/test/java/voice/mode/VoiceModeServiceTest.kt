/*
 * Checks the meeting's voice mode service: it comes with a new meeting session, offers audio mode
 * through a "Switch now" button over the front activity when the battery is low or received video
 * is fully degraded, and tells listeners each change. Before each test the config sets
 * battery_value to 40, a meeting is created and a listener records every change; afterwards the
 * meeting is finished, the config cleared and the activity destroyed. Battery state reaches the
 * service through a sticky ACTION_BATTERY_CHANGED broadcast, and the time of the last battery
 * offer is kept in shared preferences, which is why it holds across meetings.
 */
package voice.mode

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.framework.meeting.rtcstream.MeetingStreamServiceUtils
import com.ss.android.vc.net.service.VCFeatureSettingsService
import com.ss.vc.meeting.framework.meeting.DisplayMode
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class VoiceModeServiceTest {
    /**
     * A plain activity stands as the screen in front, where the offer is drawn.
     */
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity: Activity = controller.get()
    /**
     * lateinit since the meeting is made after the config in startMeeting; one test swaps it
     * mid-way, and finishMeeting ends whichever is current.
     */
    private lateinit var session: MeetingSessionImpl
    private val changes = mutableListOf<Boolean>()

    @Before
    fun startMeeting() {
        // Threshold 40: levels 35 and 20 count as low, 60 does not.
        VCFeatureSettingsService.updateSettings("vc_voice_mode_config", JSONObject().put("battery_value", 40))
        session = MeetingSessionManager.getInstance().createMeeting(VideoChat()) as MeetingSessionImpl
        session.getVoiceModeService()!!.addListener(object : VoiceModeListener {
            override fun onVoiceModeChanged(isVoiceMode: Boolean) {
                changes += isVoiceMode
            }
        })
    }

    @After
    fun finishMeeting() {
        MeetingSessionManager.getInstance().finishMeeting(session)
        // Clearing the config keeps it from reaching the next test.
        VCFeatureSettingsService.updateSettings("vc_voice_mode_config", null)
        controller.pause().stop().destroy()
    }

    /**
     * Level over a scale of 100, so percent reads as is: 35 is 35%. Sticky, so a receiver
     * registered later still gets the last state.
     */
    private fun battery(percent: Int, charging: Boolean = false) {
        val status = if (charging) BatteryManager.BATTERY_STATUS_CHARGING else BatteryManager.BATTERY_STATUS_DISCHARGING
        activity.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, percent)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status),
        )
        // Delivers the broadcast and anything the service posts in response.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * 0 until an offer is shown, since that is the read default.
     */
    private fun lastToastTime() = AppPreferences.sharedPreferences().getLong("sp_key_voice_battery_show_time", 0L)

    /**
     * Depth-first search for TextViews with exactly this text; it returns every match so a test
     * can count duplicate buttons.
     */
    private fun findAll(view: View, text: String): List<View> = when {
        view is TextView && view.text.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), text) }
        else -> emptyList()
    }

    private fun findText(view: View, text: String): View? = findAll(view, text).firstOrNull()

    // Job: the meeting starts with its voice mode service; with a stream running, a battery below
    // the configured 40% offers audio mode over the screen in front, and its button turns it on.
    @Test
    fun lowBatteryOffersAudioModeAndItsButtonTurnsItOn() {
        // The top-level lookup must hand back the session's own service instance.
        val service = getVoiceModeService(session)
        assertSame(session.getVoiceModeService(), service)
        // A running stream is one condition of the offer.
        MeetingStreamServiceUtils.getMeetingStreamService(session)!!.streamController.onStreamStarted("video-1")

        battery(35)

        assertTrue(lastToastTime() > 0)
        // Searched from the decor view, where the offer is added over the screen in front.
        val button = findText(activity.window.decorView, "Switch now")
        assertNotNull(button)
        button!!.performClick()
        // Runs whatever the click posts to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one change, to voice mode on.
        assertEquals(listOf(true), changes)
        assertTrue(service!!.isVoiceMode())
    }

    // The battery offer needs a low, discharging battery, a running stream and the full page; it
    // comes once in two hours, across meetings.
    @Test
    fun batteryOfferKeepsToItsConditions() {
        val streams = MeetingStreamServiceUtils.getMeetingStreamService(session)!!.streamController
        // No stream yet: even a low battery brings no offer.
        battery(35)
        assertEquals(0L, lastToastTime())

        streams.onStreamStarted("video-1")
        // Charging, then 60% above the threshold, then WINDOW display mode: each one blocks the
        // offer.
        battery(35, charging = true)
        battery(60)
        session.setDisplayMode(DisplayMode.WINDOW)
        battery(35)
        assertEquals(0L, lastToastTime())

        // Back to NORMAL with a stream running and 35%: every condition holds and the offer is
        // shown.
        session.setDisplayMode(DisplayMode.NORMAL)
        battery(35)
        val shown = lastToastTime()
        assertTrue(shown > 0)

        // A new meeting with a stream and 20% battery still shows nothing: the time stored during
        // the first meeting holds it back.
        MeetingSessionManager.getInstance().finishMeeting(session)
        session = MeetingSessionManager.getInstance().createMeeting(VideoChat()) as MeetingSessionImpl
        MeetingStreamServiceUtils.getMeetingStreamService(session)!!.streamController.onStreamStarted("video-1")
        battery(20)
        assertEquals(shown, lastToastTime())
    }

    // Once the received videos are lowered to the last level, returning to the meeting offers audio
    // mode for the load, once; leaving voice mode tells the listeners too.
    @Test
    fun fullyDegradedVideoOffersAudioModeOnce() {
        val service = session.getVoiceModeService()!!
        MeetingStreamServiceUtils.getMeetingStreamService(session)!!.streamController.onStreamStarted("video-1")
        // Adjust level 3 out of 3 marks received video as lowered to its last level.
        session.getPerfMonitor().onAdjustLevelChanged(3, 3)

        // checkToast stands for returning to the meeting and shows the offer.
        service.checkToast()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, findAll(activity.window.decorView, "Switch now").size)
        // A second check adds no second button.
        service.checkToast()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, findAll(activity.window.decorView, "Switch now").size)

        // Both changes are reported, in order, so changes ends as [true, false].
        service.setVoiceMode(true)
        service.setVoiceMode(false)
        assertEquals(listOf(true, false), changes)
        assertFalse(service.isVoiceMode())
    }
}
