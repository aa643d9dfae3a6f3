/*
 * Checks two view-tree helpers. PreDrawRegistry runs a task once at the next pre-draw of an
 * attached view. FrequencyMonitor logs a report when one callback is recorded too often, and
 * Robolectric's ShadowLog captures those reports.
 */
package vc.view

import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ViewTreeWatchTest {
    // Job: a task waits for the view's next draw: it runs once, when the view is attached and about to
    // draw, and the listener then leaves the view's tree.
    @Test
    fun aTaskRunsOnceBeforeTheNextDrawOfAnAttachedView() {
        val controller = Robolectric.buildActivity(android.app.Activity::class.java).setup()
        val activity = controller.get()
        val view = TextView(activity)
        var runs = 0
        PreDrawRegistry("test").addPreDrawListener(null, view) { runs++ }

        // The view is not attached yet, so this pre-draw does not run the task.
        view.viewTreeObserver.dispatchOnPreDraw()
        assertEquals(0, runs)

        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        view.viewTreeObserver.dispatchOnPreDraw()
        // The second dispatch runs nothing, because the listener left the tree after the first.
        view.viewTreeObserver.dispatchOnPreDraw()
        assertEquals(1, runs)
        controller.pause().stop().destroy()
    }

    // Twenty calls of one callback within two seconds are reported once for that callback.
    @Test
    fun aBurstOfCallsIsReportedOncePerCallback() {
        val monitor = FrequencyMonitor("test")
        // Sixty calls produce one report, made at the twentieth; the other forty add none.
        repeat(60) { monitor.recordCall("onPreDraw") }
        // Nineteen calls stay below the count of twenty and produce no report.
        repeat(19) { monitor.recordCall("onGlobalLayout") }
        val reports = ShadowLog.getLogs().filter { it.msg?.contains("vc_exception_view_tree_observer_error") == true }
        assertEquals(1, reports.size)
        // The report's throwable names the callback and the count it reached.
        assertEquals(true, reports[0].throwable.message!!.contains("onPreDraw 20 times"))
    }
}
