/*
 * Checks that events sent through the Koin EventSender are logged under the "Statistics" tag only
 * while someone is signed in. Each logged event carries the foreground user's id as sub_user_id,
 * and the caller's own fields are kept. A null params object is still logged.
 */
package passport.statistics

import app.events6.EventSender
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.UserWithSession
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StatisticsImplProxyTest {

    /**
     * Each log message is some prefix text, a space, and the event's JSON.
     */
    private fun statisticsLog() = ShadowLog.getLogsForTag("Statistics").map { it.msg }

    @Test
    fun eventsGoOutForTheForegroundUserOnlyWhileSomeoneIsSignedIn() {
        val sender = KoinJavaComponent.get<EventSender>(EventSender::class.java)
        val controller = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController

        sender.sendEvent("before_sign_in", JSONObject())
        assertTrue(statisticsLog().isEmpty())

        controller.switchTo(UserWithSession(null, UserSession("alice", "k1")))
        sender.sendEvent("opened", null)
        controller.switchTo(UserWithSession(null, UserSession("bob", "k2")))
        sender.sendEvent("opened", JSONObject().put("page", "feed"))
        controller.switchTo(null)
        sender.sendEvent("after_sign_out", null)

        // Four events are sent but only the two sent while signed in are logged. Each one is read
        // by parsing the text after the first space.
        val logs = statisticsLog()
        assertEquals(2, logs.size)
        assertEquals("alice", JSONObject(logs[0].substringAfter(' ')).getString("sub_user_id"))
        val second = JSONObject(logs[1].substringAfter(' '))
        assertEquals("bob", second.getString("sub_user_id"))
        assertEquals("feed", second.getString("page"))
    }
}
