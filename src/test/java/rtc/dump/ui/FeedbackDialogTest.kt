/*
 * Tests the RTC dump dialog: opening it from the launcher's screen list, turning video or audio
 * dump on in the engine, keeping the switch state in a meeting's status service between openings,
 * and clearing the dump files. The engine comes from `getInstance` and is shared by all tests, so
 * `setUp` applies the runtime config and turns audio dump off before each one. The activity is
 * built fresh and destroyed after every test.
 */
package rtc.dump.ui

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import app.meeting.service.MeetingServiceImpl
import app.meeting.service.MeetingStatusService
import app.vc.filedirect.MeetingRtcEngine2
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.vc.R
import com.ss.android.vc.common.widget.switcher.NormalHintSwitchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedbackDialogTest {
    /**
     * One engine for the whole class; a dump flag left on by one test stays on unless reset.
     */
    private val engine = MeetingRtcEngine2.getInstance()
    private lateinit var controller: org.robolectric.android.controller.ActivityController<LauncherActivity>
    private lateinit var activity: LauncherActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(com.ss.android.lark.LauncherActivity::class.java).also { controller = it }.setup().get()
        engine.applyRtcRuntimeConfig(false)
        engine.setAudioDump(false)
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    /**
     * Robolectric records the last dialog shown, so each call returns the one from the most recent
     * `show`.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * A meeting with a status service registered; `DumpControllerHolder` keeps the switch state in
     * it.
     */
    private fun meeting() = MeetingServiceImpl(null).apply {
        registerService(MeetingStatusService::class.java, MeetingStatusService())
    }

    @Test
    fun launcherOpensTheDumpDialogAndTheVideoSwitchTurnsTheEnginesDumpOn() {
        // The dialog is found by name in the screen list; `!!` fails the test if no such screen is
        // registered.
        activity.open(Screens.find("FeedbackDialog")!!)
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("RTC Dump", dialog.findViewById<TextView>(R.id.dialog_title).text.toString())
        // The clear row shows a fixed label followed by the engine's dump directory.
        assertEquals("Clear Dump Files: " + engine.getRtcDumpDir(), dialog.findViewById<TextView>(R.id.video_dump_dir).text.toString())
        // Clicking the video switch turns only video dump on; audio stays off.
        dialog.findViewById<NormalHintSwitchView>(R.id.video_dump).performClick()
        assertTrue(engine.videoDumpEnabled)
        assertFalse(engine.audioDumpEnabled)
    }

    @Test
    fun theMeetingKeepsTheSwitchesForTheNextOpening() {
        val meeting = meeting()
        DumpDialogFactory().createDialog(activity, DumpControllerHolder(meeting)).show()
        latestDialog().findViewById<NormalHintSwitchView>(R.id.audio_dump).performClick()
        assertTrue(engine.audioDumpEnabled)
        // The audio click also sets `followPending` on the meeting's status service.
        assertTrue(meeting.getService(MeetingStatusService::class.java)!!.followPending)
        latestDialog().dismiss()
        // Turning audio dump off on the engine directly shows that the second opening restores it
        // from the meeting, not from the engine.
        engine.setAudioDump(false)

        DumpDialogFactory().createDialog(activity, DumpControllerHolder(meeting)).show()
        assertTrue(latestDialog().findViewById<NormalHintSwitchView>(R.id.audio_dump).isChecked)
        assertFalse(latestDialog().findViewById<NormalHintSwitchView>(R.id.video_dump).isChecked)
        // Setting the kept state fires the switch's listener, which applies it to the engine again.
        assertTrue(engine.audioDumpEnabled)
    }

    @Test
    fun clearingDeletesTheDumpFilesAndTheBackArrowCloses() {
        // Without a holder there is no kept state, so the switches start unchecked.
        DumpDialogFactory().createDialog(activity, null).show()
        // A file in the dump directory gives the clear row something to delete; `mkdirs` creates
        // the directory if it is missing.
        val dump = File(engine.getRtcDumpDir(), "capture.yuv").apply { parentFile!!.mkdirs(); writeText("frame") }
        val dialog = latestDialog()
        assertFalse(dialog.findViewById<NormalHintSwitchView>(R.id.video_dump).isChecked)
        dialog.findViewById<TextView>(R.id.video_dump_dir).performClick()
        assertFalse(dump.exists())
        assertEquals("clear success", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<ImageView>(R.id.rtc_dump_base_dialog_back).performClick()
        // Running the main looper lets the dismissal triggered by the back arrow finish before
        // `isShowing` is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }
}
