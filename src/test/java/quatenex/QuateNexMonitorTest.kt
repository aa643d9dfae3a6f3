/*
 * Tests the monitoring wired into the running app. Trim-memory calls on the Application must reach
 * MemoryCallbackManager callbacks and produce a "trim_mem_info" report under the "Statistics" log
 * tag. MonitorModule must log a scene at its stop only when it lasted at least half a second. A
 * QuateNexMonitor must start and stop its polling with foreground changes and log when a repeated
 * change finds it already in that state. ExplicitGcGuard must skip a guarded explicit GC on the
 * manufacturer the test sets. Every result is read back from Robolectric's ShadowLog, and work
 * that may finish off the test thread is awaited by polling.
 */
package quatenex

import android.content.ComponentCallbacks2
import org.robolectric.RuntimeEnvironment
import com.norriren.framework.utils.ExplicitGcGuard
import com.ss.android.lark.LarkApplication
import com.ss.android.lark.monitor.MetricsConfig
import com.ss.android.lark.monitor.MonitorModule
import com.ss.android.lark.monitor.callback.MemoryCallbackManager
import com.ss.android.lark.syvoria.FlashFg
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArtRuntimeStat::class])
class QuateNexMonitorTest {

    /**
     * The test calls onTrimMemory on the application itself, so it needs the app's own Application
     * class here.
     */
    private val app = RuntimeEnvironment.getApplication() as LarkApplication

    /**
     * Any line under the tag whose message contains the text counts, wherever the text sits in the
     * line.
     */
    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { it.msg.contains(text) }

    /**
     * Polls every 20 ms for up to 5 seconds, then checks once more, so a condition met right at
     * the deadline still passes.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        return condition()
    }

    @Test
    fun trimMemoryFromTheSystemReachesTheCallbacksAndIsReported() {
        // Both lists are copy-on-write because the callbacks may be called from another thread
        // while the test reads them.
        val levels = CopyOnWriteArrayList<Int>()
        val rates = CopyOnWriteArrayList<Float>()
        val callback = object : MemoryCallbackManager.MemoryCallback {
            override fun onTrimMemory(level: Int, javaHeapMB: Int, nativeHeapMB: Int, maxMemMB: Int) {
                levels.add(level)
            }

            override fun onJavaMemoryUsedRate(rate: Float) {
                rates.add(rate)
            }
        }
        MemoryCallbackManager.getInstance().addCallback(callback)
        // The "scene_memory_info" flag is switched on only for this test; the finally block
        // switches it off so later tests start without it.
        FlashFg.getInstance().update(mapOf("scene_memory_info" to true))
        try {
            // The monitor that the start installed hears the Application's trim calls; a running
            // level below critical is ignored.
            app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
            // TRIM_MEMORY_COMPLETE is a critical level, so only this call should go on to the
            // callbacks and the report.
            app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
            assertTrue(waitFor { logged("Statistics", "trim_mem_info") })
            assertEquals(listOf(ComponentCallbacks2.TRIM_MEMORY_COMPLETE), levels)
            // Exactly one rate arrives, and as a fraction of the Java heap it must lie between 0
            // and 1.
            assertTrue(rates.single() in 0f..1f)
            val report = ShadowLog.getLogsForTag("Statistics").last { it.msg.startsWith("trim_mem_info") }.msg
            // The report is "trim_mem_info", a space, then a JSON object, so everything after the
            // first space is parsed.
            val params = JSONObject(report.substringAfter(' '))
            // "80" is the platform's value for TRIM_MEMORY_COMPLETE, as the report writes it.
            assertEquals("80", params.getString("level"))
            // The trimmed process is reported by name, here the app's main process.
            assertEquals(app.packageName, params.getString("recycle_process"))
        } finally {
            MemoryCallbackManager.getInstance().removeCallback(callback)
            FlashFg.getInstance().update(mapOf("scene_memory_info" to false))
        }
    }

    @Test
    fun aSceneIsLoggedAtItsStopUnlessItWasShorterThanHalfASecond() {
        val module = MonitorModule.getInstance()
        // startScene returns a scene id that stays the current scene until it is stopped.
        val short = module.startScene("short_scene")
        assertEquals(short, module.getCurrentScene())
        module.stopScene(short, null)
        // Once the scene is stopped, the current scene is the empty string, not null.
        assertEquals("", module.getCurrentScene())
        // The stop comes right after the start, well under half a second, so no end line is
        // written. The trailing comma makes the match exact to the scene name.
        assertFalse(logged("ScenePerfMonitor", "End Scene:short_scene,"))

        val chat = module.startScene("chat")
        // The id is the scene name, SCENE_HASH_SPLIT, then a suffix.
        assertTrue(chat.startsWith("chat" + MonitorModule.SCENE_HASH_SPLIT))
        // Sleeping 600 ms pushes the scene past the half-second threshold.
        Thread.sleep(600)
        module.stopScene(chat, JSONObject())
        assertTrue(logged("ScenePerfMonitor", "End Scene:chat,"))
    }

    @Test
    fun pollingStopsInTheBackgroundAndStartsOnceInTheForeground() {
        // A separate monitor is built here, so the one the app installed is left alone.
        val monitor = QuateNexMonitor(MetricsConfig(app, app.packageName))
        monitor.onAppFrontStateChanged(false)
        // Only a repeated change logs. The first background call writes no already-stopped line,
        // and the second writes one for each of its two tasks.
        assertFalse(logged("QuateNexMonitor", "already stoped"))
        monitor.onAppFrontStateChanged(false)
        assertTrue(logged("QuateNexMonitor", "memory monitor period task has already stoped"))
        assertTrue(logged("QuateNexMonitor", "java mem reach top task has already stoped"))
        monitor.onAppFrontStateChanged(true)
        // In the same way, the first foreground call writes no already-started line and the second
        // does.
        assertFalse(logged("QuateNexMonitor", "already started"))
        monitor.onAppFrontStateChanged(true)
        assertTrue(logged("QuateNexMonitor", "memory monitor period task has already started"))
        // The test leaves the monitor in the background so its polling does not keep running into
        // later tests.
        monitor.onAppFrontStateChanged(false)
    }

    @Test
    fun theGcGuardHoldsBackOnOppoAndroid15UnlessSwitchedOff() {
        // The manufacturer set through ShadowBuild stays in place for the rest of this test.
        ShadowBuild.setManufacturer("OPPO")
        ExplicitGcGuard.explicitGc("guarded", false)
        // Passing true bypasses the guard, so no line naming "unguarded" may appear.
        ExplicitGcGuard.explicitGc("unguarded", true)
        assertTrue(logged("ExplicitGcGuard", "explicit gc skipped: guarded"))
        assertFalse(logged("ExplicitGcGuard", "unguarded"))
    }
}
