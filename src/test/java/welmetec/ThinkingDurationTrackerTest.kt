/*
 * Tests ThinkingDurationTracker, which times deep-thinking answers from the send time stored in
 * CommonParamManager under a reply id. A reply must be registered with registerPage before
 * markFirstPackageTime records its first package. reportFirstTokenDuration then builds the report
 * once and gives null afterwards. Robolectric's paused SystemClock makes the durations exact, and
 * tearDown resets the tracker's shared state after each test.
 */
package welmetec

import android.os.SystemClock
import com.valreria.evdanix.chat.trace.jalrazo.CommonParamManager
import com.valreria.im.bean.message.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Deep-thinking answers report how long their first package took after the question was sent, once. */
@RunWith(RobolectricTestRunner::class)
class ThinkingDurationTrackerTest {
    /**
     * Builds an answer whose replyId links it to the entry put in CommonParamManager.
     */
    private fun answer(replyId: String) = Message().apply {
        messageId = "m-$replyId"
        this.replyId = replyId
    }

    @After
    fun tearDown() = ThinkingDurationTracker.reset()

    @Test
    fun theFirstPackageOfARegisteredReplyIsReportedOnce() {
        // The send time is taken as the current clock.
        CommonParamManager.putParam("r1", CommonParamManager.CommonParam(SystemClock.elapsedRealtime(), "p2p"))
        ThinkingDurationTracker.registerPage("r1")
        ShadowSystemClock.advanceBy(Duration.ofMillis(400))
        // The first package arrives 400 ms after the send.
        ThinkingDurationTracker.markFirstPackageTime(answer("r1"))
        // A further 600 ms passes before the report.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))

        val params = ThinkingDurationTracker.reportFirstTokenDuration(answer("r1"), "chat")!!
        // Worked numbers: first token = 400, total = 400 + 600 = 1000, both measured from the send
        // time.
        assertEquals(400L, params.getLong("first_token_duration"))
        assertEquals(1000L, params.getLong("total_duration"))
        assertEquals("p2p", params.getString("chat_type"))
        // A second report for the same reply gives null, so the event is sent only once.
        assertNull(ThinkingDurationTracker.reportFirstTokenDuration(answer("r1"), "chat"))
    }

    @Test
    fun anUnregisteredReplyIsNotTimed() {
        CommonParamManager.putParam("r2", CommonParamManager.CommonParam(SystemClock.elapsedRealtime(), "group"))
        // r2 was never registered, so marking it records nothing and no report is built.
        ThinkingDurationTracker.markFirstPackageTime(answer("r2"))
        assertNull(ThinkingDurationTracker.reportFirstTokenDuration(answer("r2"), "chat"))
    }
}
