/*
 * Drives FalconPerfMonitor over a WebPerfMonitor: appended records go into the monitor's store,
 * which becomes dirty until reset persists it. A second test gives the page monitor a WebView
 * inside a real activity. It then checks that HybridMonitor has wrapped that activity's touch
 * trace once the background work has run.
 */
package web.perf

import android.app.Activity
import android.webkit.WebView
import app.tasks.TaskRunner
import com.bytedance.android.monitor.HybridMonitor
import com.ss.android.lark.LauncherActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.SoftReference

/** A web page's performance monitor and its falconPerf records. */
@RunWith(RobolectricTestRunner::class)
class FalconPerfMonitorTest {
    // Job: falconPerf records of a page collect in their store under the page's name; a null
    // record changes nothing, and reset persists what was added.
    @Test
    fun recordsCollectUnderThePageAndResetPersistsThem() {
        val page = WebPerfMonitor().apply { setPageName("doc-page") }
        val monitor = FalconPerfMonitor(page)
        // The monitor takes its parent id from the page monitor's name.
        assertEquals("doc-page", monitor.getParentId())

        monitor.appendData(null)
        assertFalse(monitor.getStore().isDirty())
        monitor.appendData(JSONObject().put("fcp", 120))
        assertTrue(monitor.getStore().isDirty())
        monitor.reset()
        assertFalse(monitor.getStore().isDirty())
        // The store was persisted exactly once, on reset.
        assertEquals(1, monitor.getStore().getPersistCount())
    }

    // Setting the page's web view binds the touch trace to the activity that shows it, off the main thread.
    @Test
    fun theWebViewsActivityGetsTheTouchTrace() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity: Activity = controller.get()
        val page = WebPerfMonitor()
        page.setWebView(SoftReference(WebView(activity)))
        // Blocks until an empty task on the background runner finishes, which gives the work
        // queued by setWebView its turn before the check.
        TaskRunner.background.submit(Runnable {}).get()
        assertTrue(HybridMonitor.getInstance().isTouchTraceWrapped(activity))
        // Destroys the activity so it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
