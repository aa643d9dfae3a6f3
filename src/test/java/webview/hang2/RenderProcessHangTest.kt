/*
 * Checks RenderProcessHangDetector's client and TerminateRenderProcessRecovery. OfficeView keeps
 * the client the detector registers, so the test can call it directly. Process records every
 * terminate call and throws when it was built with false. The detector gets one callback for a
 * hang and one for the return to responsiveness. The recovery works on whatever render process the
 * view reports at the time of the call.
 */
package webview.hang2

import android.content.Context
import android.webkit.WebViewRenderProcess
import android.webkit.WebViewRenderProcessClient
import com.bytedance.ee.larkwebview.base.LarkWebView
import com.ss.android.lark.officewebview.base.WelsaNixView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import webview.hang.TerminateRenderProcessRecovery

/** The render process's hang detection and its recovery by terminating the process. */
@RunWith(RobolectricTestRunner::class)
class RenderProcessHangTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    class OfficeView(context: Context) : WelsaNixView(context) {
        var client: WebViewRenderProcessClient? = null
        // Stores the client instead of passing it on, so the test holds the exact object the
        // detector registered.
        override fun setWebViewRenderProcessClient(client: WebViewRenderProcessClient?) {
            this.client = client
        }
    }

    class Process(private val answer: Boolean) : WebViewRenderProcess() {
        var terminated = false
        override fun terminate(): Boolean {
            terminated = true
            // With answer false, terminate still marks the process before it throws.
            if (!answer) throw IllegalStateException("gone")
            return true
        }
    }

    // Job: the detector's render process client reports only its own view's hangs and recoveries;
    // a second init keeps the client already registered.
    @Test
    fun theRenderProcessClientReportsOnlyItsOwnView() {
        val view = OfficeView(context)
        val events = mutableListOf<String>()
        val detector = RenderProcessHangDetector(view, { events += "hang" }, { events += "back" })
        detector.init()
        val client = view.client!!
        detector.init()
        assertSame(client, view.client)

        val process = Process(true)
        // Events for a different OfficeView are dropped, so only the next two calls add to events.
        client.onRenderProcessUnresponsive(OfficeView(context), process)
        client.onRenderProcessUnresponsive(view, process)
        client.onRenderProcessResponsive(view, process)
        assertEquals(listOf("hang", "back"), events)
    }

    // Job: the recovery terminates the view's render process; no process, or one that throws, is a
    // failed recovery.
    @Test
    fun recoveryTerminatesTheRenderProcess() {
        var process: WebViewRenderProcess? = null
        val view = object : LarkWebView(context) {
            // Reads the test's process variable on each call, so reassigning that variable changes
            // what recover sees.
            override fun getWebViewRenderProcess() = process
        }
        val recovery = TerminateRenderProcessRecovery()
        // With no render process, recover returns false.
        assertFalse(recovery.recover(view))

        val alive = Process(true)
        process = alive
        assertTrue(recovery.recover(view))
        assertTrue(alive.terminated)

        // The exception from terminate is caught inside recover, which returns false instead of
        // letting it reach the test.
        process = Process(false)
        assertFalse(recovery.recover(view))
    }
}
