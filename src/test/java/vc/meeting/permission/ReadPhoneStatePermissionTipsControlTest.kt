package vc.meeting.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.FrameLayout
import com.ss.android.vc.R
import com.ss.android.vc.common.permission.EasyPermissions
import com.ss.android.vc.common.widget.TipInfoView
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.root.ParticipantControl
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The phone-state permission tip of a meeting: shown while the permission is missing, asking for it, then telling the participants' control. */
@RunWith(RobolectricTestRunner::class)
class ReadPhoneStatePermissionTipsControlTest {
    private val screen = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity: Activity = screen.get()
    private val root = FrameLayout(activity)
    private val notices = FrameLayout(activity).apply { id = R.id.container_notice }
    private var session: MeetingSessionImpl? = null
    private var refreshed = 0

    init {
        root.addView(notices)
    }

    private fun meeting() = (MeetingSessionManager.getInstance().createMeeting(VideoChat().apply {
        id = "perm1"
        type = VideoChat.Type.MEET
    }) as MeetingSessionImpl).also { meeting ->
        session = meeting
        meeting.putService(ParticipantControl::class.java, object : ParticipantControl {
            override val participantCount = 2
            override fun isMuteAllEnabled() = false
            override fun showParticipantList(source: String?, activity: Activity?) {}
            override fun onReadPhoneStatePermissionGranted() { refreshed++ }
            override fun onParticipantLeft() { refreshed += 100 }
        })
    }

    private fun tip(): TipInfoView? = (0 until notices.childCount).map { notices.getChildAt(it) }.filterIsInstance<TipInfoView>().firstOrNull()

    /** Whether the system still shows its permission dialog (true after a single refusal). */
    private fun systemStillAsks(asks: Boolean) =
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, asks)

    private fun grant() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)

    @After
    fun tearDown() {
        session?.let { MeetingSessionManager.getInstance().finishMeeting(it) }
        screen.pause().stop().destroy()
    }

    // Job: while the permission is missing the meeting shows one tip; its button asks for the permission, and the grant reaches the participants' control.
    @Test
    fun theTipAsksForThePermissionAndTheGrantReachesTheParticipants() {
        systemStillAsks(true)
        val control = ReadPhoneStatePermissionTipsControl(meeting(), root)

        control.onStart()
        control.onStart()

        assertEquals(1, notices.childCount)
        val tip = tip()!!
        assertEquals(activity.getString(R.string.View_G_AccessCallStatusMute), tip.messageView.text.toString())
        assertEquals(activity.getString(R.string.View_VM_YesButton), tip.textButton.text.toString())

        tip.textButton.performClick()

        assertNull(tip())
        val asked = shadowOf(activity).lastRequestedPermission
        assertNotNull(asked)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
        grant()
        EasyPermissions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(1, refreshed)

        // Granted once, later starts show no tip and tell the participants no more.
        control.onStart()
        assertNull(tip())
        assertEquals(1, refreshed)
    }

    @Test
    fun aPermissionGrantedInSettingsClosesTheTipOnTheNextStart() {
        val control = ReadPhoneStatePermissionTipsControl(meeting(), root)
        control.onStart()
        assertNotNull(tip())

        grant()
        control.onStart()

        assertNull(tip())
        assertEquals(1, refreshed)
    }

    @Test
    fun aDeniedRequestLeavesTheTipClosedUntilTheControlIsReused() {
        systemStillAsks(true)
        val control = ReadPhoneStatePermissionTipsControl(meeting(), root)
        control.onStart()
        tip()!!.textButton.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        EasyPermissions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        control.onStart()
        assertNull(tip())
        assertEquals(0, refreshed)

        control.destroy()
        control.onStart()
        assertNotNull(tip())
    }

    @Test
    fun aPermissionRefusedForGoodSendsTheUserToSettings() {
        val control = ReadPhoneStatePermissionTipsControl(meeting(), root)
        control.onStart()
        tip()!!.textButton.performClick()
        // The system no longer shows its dialog: the next tip's button opens the app's settings.
        systemStillAsks(false)
        control.destroy()
        control.onStart()

        val tip = tip()!!
        assertEquals(activity.getString(R.string.View_G_OpenSettings), tip.textButton.text.toString())
        tip.textButton.performClick()

        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.intent.action)
        assertEquals(19992, opened.requestCode)
        assertFalse(tip.isShowing())
    }
}
