/*
 * Tests SignInfoRequester's sign-info query and RetryScheduler, which repeats requests on the main
 * looper. Queries go out through HttpClient2. With no server in the test, each query fails with
 * HttpClient2.NO_SERVER_CODE and a message ending in the request path. The requester keeps that
 * result, so a later queryResult call hears the same outcome. The scheduler builds one
 * CancelableRequest per attempt and posts the next attempt after its interval.
 */
package pay.signinfo

import android.os.Looper
import com.android.ttcjpaysdk.cyronex.counter.outer.bean.GaltaNorSignInfoQueryResponse
import net.CancelableRequest
import net.HttpClient2
import net.ResultCallback2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pay.RiskRequestBean
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SignInfoRequesterTest {
    private class Recorder : ResultCallback2<GaltaNorSignInfoQueryResponse> {
        val events = mutableListOf<String>()
        override fun onSuccess(result: GaltaNorSignInfoQueryResponse?) { events += "success" }
        /**
         * Keeps only the text after the last slash of the error message, so the event names the
         * request path.
         */
        override fun onFailure(errorCode: String?, errorMessage: String?) { events += "failure $errorCode ${errorMessage?.substringAfterLast('/')}" }
    }

    @Test
    fun bothSignPathsGoToTheirServerAndTheFailureIsCachedForLaterListeners() {
        // Each sign package string goes to its own path: home_sign to load_home_sign_page,
        // credit_sign to srv_page_query.
        for ((packageStr, path) in listOf("home_sign" to "load_home_sign_page", "credit_sign" to "srv_page_query")) {
            val requester = SignInfoRequester("key")
            val call = Recorder()
            val bean = RiskRequestBean("m-1", params = """{"package":"com.caller"}""", callerRiskInfo = "", packageName = "com.caller")
            requester.querySignInfo(packageStr, null, bean, call)
            shadowOf(Looper.getMainLooper()).idle()
            // The callback runs only after the main looper is idled, and it reports the no-server
            // code.
            assertEquals(listOf("failure ${HttpClient2.NO_SERVER_CODE} $path"), call.events)

            val later = Recorder()
            // A listener added after the failure receives exactly the same failure event.
            requester.queryResult(later)
            assertEquals(call.events, later.events)
        }
    }

    @Test
    fun aCancelledRequestCallsNoOne() {
        val requester = SignInfoRequester("key")
        val call = Recorder()
        requester.querySignInfo(null, null, RiskRequestBean("m-1"), call)
        // Cancelling before the looper runs means neither onSuccess nor onFailure is ever called.
        requester.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(call.events.isEmpty())
    }

    @Test
    fun theSchedulerStopsAtItsLimitAndCancelsTheLastRequest() {
        val cancelled = mutableListOf<Int>()
        var made = 0
        // The limit is 2 attempts. Each built request records its attempt number when it is
        // cancelled.
        val scheduler = RetryScheduler(2) {
            val n = ++made
            CancelableRequest { cancelled += n }
        }
        scheduler.setIntervalMillis(100)
        // start() makes the first attempt only when the looper runs.
        scheduler.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, made)
        // One attempt is below the limit, so tryScheduleNext returns false and the second attempt
        // waits for the 100 ms interval.
        assertEquals(false, scheduler.tryScheduleNext())
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        assertEquals(2, made)
        // At the limit tryScheduleNext returns true and cancels request 2, the last one. Request 1
        // is never cancelled.
        assertEquals(true, scheduler.tryScheduleNext())
        assertEquals(listOf(2), cancelled)
        // A further second passes with no third attempt.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(2, made)
    }
}
