/*
 * Tests the album permission service reached through Koin, inside a launched activity, across
 * three media read permissions: images, videos and the user-selected partial grant. Requests are
 * answered by hand: answerRequest() takes the last request the shadow activity recorded, grants
 * the named permissions, denies the rest, and feeds the result back to the activity, which leads
 * to the service's callback. Requests that ask the user, or that insist when access is already
 * held, are reported as an event with a JSON result. The tests expect 2 for a partial grant, 0 for
 * a refusal and 1 for access already held.
 */
package photo.picker2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.ss.android.lark.LauncherActivity
import com.valreria.platform.api.PhotoPermissionApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AlbumPermissionServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * The service object; the first test checks it is DefaultAlbumPermissionService itself.
     */
    private val api: PhotoPermissionApi = KoinJavaComponent.get(PhotoPermissionApi::class.java)

    private val images = Manifest.permission.READ_MEDIA_IMAGES
    private val videos = Manifest.permission.READ_MEDIA_VIDEO
    private val selected = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED

    @Before
    fun partialAccessOn() {
        // the settings switch that makes the per-version checks apply
        app.getSharedPreferences("flow_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("partial_access_enabled", true).commit()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /**
     * Only the image permission request events, in the order they were logged.
     */
    private fun reportedResults() =
        ShadowLog.getLogsForTag("EventReporter").map { it.msg }.filter { it.startsWith("rd_request_image_permission") }

    /**
     * Grants each asked permission named in granted and denies the others. It returns what was
     * asked, so the caller can check which permissions the request covered.
     */
    private fun answerRequest(vararg granted: String): List<String> {
        val request = shadowOf(activity).lastRequestedPermission
        val asked = request.requestedPermissions.toList()
        val results = asked.map { if (it in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results.toIntArray())
        return asked
    }

    @Test
    fun aPartialSelectionOfPhotosCountsAsGrantedAndIsReportedAsPartial() {
        assertSame(DefaultAlbumPermissionService, api)
        var result: Boolean? = null
        // The callback waits for the dialog to be answered, so result is still null here. With the
        // fourth argument true the request covers videos too; with it false, as in the next test,
        // only images and the partial permission are asked.
        api.checkImageReadPermission(null, activity, false, true, false) { result = it }
        assertNull(result)

        // Only the partial permission is granted, yet the callback answers true and the event
        // records result 2.
        val asked = answerRequest(selected)

        assertEquals(listOf(images, videos, selected), asked)
        assertEquals(true, result)
        assertEquals(listOf("rd_request_image_permission {\"result\":2}"), reportedResults())
    }

    @Test
    fun refusingEverythingAnswersFalse() {
        var result: Boolean? = null
        api.checkImageReadPermission(null, activity, false, false, false) { result = it }
        assertEquals(listOf(images, selected), answerRequest())
        assertEquals(false, result)
        assertEquals(listOf("rd_request_image_permission {\"result\":0}"), reportedResults())
    }

    @Test
    fun grantedAccessAnswersWithoutAskingUnlessTheCallerInsists() {
        // full access on Android 14 grants the partial-selection permission too
        shadowOf(app).grantPermissions(images, videos, selected)
        assertTrue(api.hasReadImagePermission(true))
        // The partial check is false when full access is held.
        assertFalse(api.hasReadPartImagePermission(true))

        var result: Boolean? = null
        // Access is already held, so the callback answers at once and nothing is reported.
        api.checkImageReadPermission(null, activity, false, true, false) { result = it }
        assertEquals(true, result)
        assertEquals(emptyList<String>(), reportedResults())

        result = null
        // The fifth argument set: no dialog is shown, since lastRequestedPermission stays null,
        // yet an event with result 1 is still reported.
        api.checkImageReadPermission(null, activity, false, true, true) { result = it }
        assertEquals(true, result)
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf("rd_request_image_permission {\"result\":1}"), reportedResults())
    }

    @Test
    fun onlyPartOfTheMediaMakesTheVideoModeIncompleteAndTheAlbumEnabled() {
        // Images plus the partial grant, without videos. hasReadImagePermission holds only with
        // its argument false, and isAlbumEnabled only with its argument true.
        shadowOf(app).grantPermissions(images, selected)
        // images without videos is not enough for a picker that shows videos
        assertFalse(api.hasReadImagePermission(true))
        assertTrue(api.hasReadImagePermission(false))
        assertTrue(api.hasReadPartImagePermission(true))
        assertFalse(api.isAlbumEnabled(false))
        assertTrue(api.isAlbumEnabled(true))
    }

    @Test
    fun theAlbumsPermissionStateFollowsAGrantedPermission() {
        // Nothing is granted at the start, so both checks are false until images and videos are
        // granted.
        assertFalse(api.isPermissionGranted())
        assertFalse(api.hasReadPermission(videos, null))
        shadowOf(app).grantPermissions(images, videos)
        assertTrue(api.isPermissionGranted())
        assertTrue(api.hasReadPermission(videos, null))
        // writing to the album asks for nothing since Android 10
        assertTrue(api.hasWritePermission(null, null))
    }
}
