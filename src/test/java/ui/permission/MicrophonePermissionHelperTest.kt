/*
 * Tests MicrophonePermissionHelper.requestRecordAudioPermission on a started LauncherActivity
 * along three paths: the permission is already held, the user answers a request, or the activity
 * has finished. answers collects every callback, so each test checks for exactly one answer.
 */
package ui.permission

import android.Manifest
import android.content.pm.PackageManager
import com.ss.android.lark.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The microphone permission: held at once, or asked for, with the user's answer handed back. */
@RunWith(RobolectricTestRunner::class)
class MicrophonePermissionHelperTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    private val answers = ArrayList<Boolean>()

    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
    }

    @Test
    fun aHeldPermissionAnswersAtOnce() {
        // With the permission granted beforehand, the callback runs during the call and receives
        // true.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        MicrophonePermissionHelper.requestRecordAudioPermission(activity) { answers += it }
        assertEquals(listOf(true), answers)
    }

    @Test
    fun theUsersAnswerToTheRequestIsHandedBack() {
        MicrophonePermissionHelper.requestRecordAudioPermission(activity) { answers += it }
        // Robolectric records the request. The test then sends a denial back through
        // onRequestPermissionsResult using the recorded request code and permissions, and the
        // helper hands false to the callback.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(false), answers)
    }

    @Test
    fun aFinishedScreenCannotAsk() {
        // After finish, the callback receives false during the call.
        activity.finish()
        MicrophonePermissionHelper.requestRecordAudioPermission(activity) { answers += it }
        assertEquals(listOf(false), answers)
    }
}
