/*
 * Calls the end window's web bridge functions handleBackground and handleGetAvatarBase64 against a
 * stub MmEndWindowController. Each test can read the stub's dismiss counter or make its avatar
 * loads fail. Every answer is gathered as a status and data pair, in call order.
 */
package com.ss.android.lark.miriza.minutes.ui.record.endwindow.web

import android.content.Context
import android.graphics.Bitmap
import com.bytedance.ee.larkwebview.api.component.bridge.Status
import com.ss.android.lark.miriza.minutes.service.recording.common.repo.location.utils.MmRecordingMapReadHelper
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The recording end window's web page calls: the background map and the avatars. */
@RunWith(RobolectricTestRunner::class)
class EndWindowWebTest {
    /**
     * Counts dismiss calls made through the controller.
     */
    private var dismissed = 0
    /**
     * Once set, the stub throws it from every later avatar load, which drives the failure answer.
     */
    private var avatarError: Exception? = null
    private val controller = object : MmEndWindowController {
        override suspend fun loadAvatarBitmap(avatarKey: String, userId: String, size: Int): Bitmap? {
            avatarError?.let { throw it }
            // The key none yields no bitmap; any other key yields a blank size by size bitmap.
            return if (avatarKey == "none") null else Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        }

        // Always dark, so the background answers carry the map_dark entry.
        override fun isDarkMode() = true

        override fun dismiss() {
            dismissed++
        }
    }
    /**
     * Shared by every call within one test.
     */
    private val helper = MmEndWindowWebHelper(controller, MmRecordingMapReadHelper(), "test")
    private val answers = ArrayList<Pair<Status, String>>()

    @Test
    fun theFirstBackgroundCallMarksThePageReadyAndLaterOnesCloseTheWindow() = runBlocking {
        // Both themes are stored before the first call; both answers carry the dark one.
        RuntimeEnvironment.getApplication().getSharedPreferences("quavara_minutes_recording_map", Context.MODE_PRIVATE)
            .edit().putString("map_dark", "{\"theme\":\"dark\"}").putString("map_light", "{\"theme\":\"light\"}").commit()
        // The first call answers with the map and leaves the window open.
        handleBackground(helper, "", "", { status, data -> answers += status to data })
        assertEquals(0, dismissed)
        // A second call on the same helper dismisses the window once and still answers with the
        // map.
        handleBackground(helper, "", "", { status, data -> answers += status to data })
        assertEquals(1, dismissed)
        assertEquals(listOf(Status.SUCCESS to "{\"theme\":\"dark\"}", Status.SUCCESS to "{\"theme\":\"dark\"}"), answers)
    }

    @Test
    fun anAvatarComesAsBase64AndAFailedLoadAnswersAFailure() = runBlocking {
        handleGetAvatarBase64(MmGetAvatarBase64Param("u1", "key1", 8), 8, helper, { status, data -> answers += status to data })
        handleGetAvatarBase64(MmGetAvatarBase64Param("u2", "none", 8), 8, helper, { status, data -> answers += status to data })
        avatarError = IllegalStateException("offline")
        // The thrown exception's message becomes the error field of the failure answer.
        handleGetAvatarBase64(MmGetAvatarBase64Param("u1", "key1", 8), 8, helper, { status, data -> answers += status to data })

        assertEquals(Status.SUCCESS, answers[0].first)
        // A found bitmap is answered as JSON with a non-empty base64 field.
        assertTrue(JSONObject(answers[0].second).getString("base64").isNotEmpty())
        // A null bitmap still answers success, with empty data.
        assertEquals(Status.SUCCESS to "", answers[1])
        assertEquals(Status.FAILURE to "{\"error\":\"offline\"}", answers[2])
    }
}
