/*
 * Calls RoomBindManager with a binding URL and reads the intent it started from Robolectric's
 * shadow application.
 */
package vc.roombind

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class RoomBindManagerTest {
    // Job: a room binding page opens in the system's viewer with the signed-in user's id appended.
    @Test
    fun theBindingPageOpensWithTheUsersId() {
        val app = RuntimeEnvironment.getApplication()
        RoomBindManager.openUrlWithUserId("https://rooms.example.invalid/bind?room=1", app)

        val intent = Shadows.shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val url = intent.dataString!!
        // The URL already carries a query, so the id is added after an ampersand; the first
        // argument prints the URL if the check fails.
        assertTrue(url, url.startsWith("https://rooms.example.invalid/bind?room=1&user_id="))
        // containsUserId recognises the URL that openUrlWithUserId produced.
        assertTrue(RoomBindManager.containsUserId(url))
    }
}
