package todo.offlinepush

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.ss.android.lark.LauncherActivity
import com.ss.lark.android.module.offlinepush.OfflinePushHandlers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TodoOfflinePushHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun aTaskPushBecomesANotificationThatOpensTheTasksTabWithItsTask() {
        // extra_str is itself a JSON string inside the content, escaped once for the outer JSON;
        // its task_guid becomes an intent extra.
        val content = """{"id":"p1","user_id":"u1","title":"Task due","text":"Review the notes","extra_str":"{\"task_guid\":\"t1\"}"}"""
        assertTrue(OfflinePushHandlers.dispatch(app, content, """{"biz":"todo"}"""))
        // The notification may arrive later, so the loop sleeps and drains the main looper for up
        // to five seconds; single() below fails if none or more than one arrived.
        val deadline = System.currentTimeMillis() + 5_000
        while (shadowOf(notifications).allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val notification = shadowOf(notifications).allNotifications.single()
        assertEquals("Task due", shadowOf(notification).contentTitle.toString())
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(LauncherActivity::class.java.name, opens.component!!.className)
        assertEquals("Tasks tab", opens.getStringExtra(LauncherActivity.EXTRA_SCREEN))
        assertEquals("t1", opens.getStringExtra("task_guid"))
        assertEquals("u1", opens.getStringExtra("user_id"))
    }

    @Test
    fun aPushOfAnotherBusinessIsLeftToItsOwnHandler() {
        // An im push returns false and must post nothing, so it is left to another handler.
        assertFalse(OfflinePushHandlers.dispatch(app, """{"title":"New message"}""", """{"biz":"im"}"""))
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }
}
