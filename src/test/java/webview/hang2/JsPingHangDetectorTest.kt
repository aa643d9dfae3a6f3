/*
 * Exercises JsPingHangDetector on a WelsaNixView whose progress is fixed at 100, answering its
 * scripts by hand through the shadow's last evaluateJavascript callback. The hang config is a
 * static field; it is set before each test instance builds its detector and cleared afterwards, so
 * tests never see each other's settings. Time moves only when the main looper is idled, and that
 * is when the detector's delayed checks run.
 */
package webview.hang2

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.officewebview.base.WelsaNixView
import com.ss.android.lark.officewebview.quality.HangDetectConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webview.optimize.WebViewOptimizeUtil
import java.time.Duration

/** The office web view's hang detection by script pings. */
@RunWith(RobolectricTestRunner::class)
class JsPingHangDetectorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val view = object : WelsaNixView(context) {
        override fun getProgress() = 100
    }
    private var hangs = 0
    private var replies = 0

    init {
        // With these values a hang is reported 100 ms after an unanswered ping and again 100 ms
        // later, and the count stops at 2.
        WebViewOptimizeUtil.hangDetectConfig = HangDetectConfig(100, 100, 100, 2)
    }

    @After
    fun tearDown() {
        WebViewOptimizeUtil.hangDetectConfig = null
    }

    /**
     * Values come back JSON-encoded, so a string reply carries its own quotes, as in
     * "\"complete\"".
     */
    private fun reply(value: String) = shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue(value)

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    // Job: once the page is complete it is pinged; a ping with no reply is a hang, checked once
    // more, and the limit of hangs ends the round.
    @Test
    fun unansweredPingsAreHangsUpToTheLimit() {
        val detector = JsPingHangDetector(view, { hangs++ }, { replies++ })
        detector.start()
        // Answering the first script with complete makes the detector send the ping script next.
        reply("\"complete\"")
        assertEquals("(function(){return 'onReceive';})()", shadowOf(view).lastEvaluatedJavascript)
        idle(100)
        assertEquals(1, hangs)
        idle(100)
        assertEquals(2, hangs)
        // A long wait brings no third hang once two have been counted.
        idle(1000)
        assertEquals(2, hangs)
        assertEquals(0, replies)
    }

    // An answered ping is no hang; a page still loading is pinged after the delay; a stopped
    // detector reports nothing.
    @Test
    fun answeredPingsAndStoppedDetectorsReportNoHang() {
        val detector = JsPingHangDetector(view, { hangs++ }, { replies++ })
        detector.start()
        // The loading answer starts no ping at once; the reply below answers the script sent after
        // the 100 ms wait.
        reply("\"loading\"")
        idle(100)
        reply("\"onReceive\"")
        idle(1000)
        assertEquals(1, replies)
        assertEquals(0, hangs)

        // Stopping and starting again begins a new round on the same detector.
        detector.stop()
        detector.start()
        reply("\"complete\"")
        // Stopped right after the page reports complete, the pending check never counts a hang.
        detector.stop()
        idle(1000)
        assertEquals(0, hangs)
    }
}
