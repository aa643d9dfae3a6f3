package webviewbridge

import app.annie.lynx.LynxError2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AbstractLynxLoadListenerTest {
    @Test
    fun aCardErrorIsReportedFatalOnlyWhenTheCardCannotGoOn() {
        val listener = object : AbstractLynxLoadListener() {
            override val tag = "card"
        }
        listener.onReceivedError(null, LynxError2(1, "crashed", false))
        listener.onReceivedError(null, LynxError2(2, "retried", true))

        val fatal = ShadowLog.getLogsForTag("EventReporter").map { it.msg }
            .filter { it.startsWith("galtanor_annie_lynx_card_error ") }
            .map { JSONObject(it.substringAfter(' ')).getInt("is_fatal") }
        assertEquals(listOf(1, 0), fatal)
    }
}
