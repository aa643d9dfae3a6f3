/*
 * Tests the TorbeTro page pool: installation, capacity policy, signal sources and reporting.
 * TorbeTroManager installs only when the FlashFg gate is on and total memory does not mark the
 * device as low; it then resizes capacity as battery signals arrive. CapacityPolicy maps each
 * signal onto a base count and keeps the most severe level still in force. The signal sources turn
 * activity lifecycle changes and sticky battery broadcasts into events for later listeners.
 * TorbeTroReporter writes get-page events with memory use to the Statistics log.
 */
package torbetro

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.ss.android.lark.syvoria.FlashFg
import com.ss.android.lark.torbetro.TorbeTroManager
import com.ss.android.lark.torbetro.capacity.CapacityResizeLevel
import com.ss.android.lark.torbetro.capacity.CapacityResizeSignalType
import com.ss.android.lark.torbetro.config.TorbeTroConfig
import com.ss.android.lark.torbetro.core.PageBiz
import com.ss.android.lark.torbetro.core.PageKey
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import torbetro.debug.SystemStatusMonitor
import torbetro.report.TorbeTroReporter
import torbetro.capacity.CapacityListener
import torbetro.capacity.CapacityPolicy
import torbetro.capacity.CapacityResizeEvent
import torbetro.signal.AppStateSignalSource
import torbetro.signal.MultiSignalSource

@RunWith(RobolectricTestRunner::class)
class TorbeTroTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Turns the gate off after each test, because the FlashFg map keeps its values between tests.
     */
    @After
    fun gateOff() = FlashFg.getInstance().update(mapOf(GATE to false))

    /**
     * Sets only totalMem on the shadowed ActivityManager; 8L shl 30 is 8 GiB and 2L shl 30 is 2
     * GiB.
     */
    private fun deviceMemory(totalBytes: Long) {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = totalBytes })
    }

    /**
     * A sticky broadcast reaches current receivers and stays available to receivers registered
     * later. Scale 100 makes the level a percentage, and temperature is in tenths of a degree, so
     * 300 is 30.0 °C.
     */
    private fun battery(percent: Int, tenthsCelsius: Int) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, percent)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsCelsius),
    )

    @Test
    fun withTheGateOnAStrongDeviceInstallsThePoolAndLowBatteryShrinksIt() {
        deviceMemory(8L shl 30)
        battery(percent = 90, tenthsCelsius = 300)
        // With the gate off, install fails and the pool cannot be used, even on an 8 GiB device at
        // full battery.
        assertFalse(TorbeTroManager.installIfEnabled(app))
        assertFalse(canUseTorbeTro())

        FlashFg.getInstance().update(mapOf(GATE to true))
        assertTrue(TorbeTroManager.installIfEnabled(app))
        assertTrue(canUseTorbeTro())
        // The heap in use may already take some pages off.
        assertTrue(TorbeTroManager.capacity in 1..TorbeTroConfig().maxPageCount)

        // Dropping to 15 percent queues a battery broadcast; the looper idle delivers it before
        // capacity is read.
        battery(percent = 15, tenthsCelsius = 300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Major battery level: 3 pages at ratio 0.5 keep 1.
        assertTrue(TorbeTroManager.capacity <= 1)
    }

    @Test
    fun aWeakDeviceIsLowEvenWithTheGateOn() {
        // 2 GiB of total memory counts as low even with the gate on, so the pool stays disabled.
        deviceMemory(2L shl 30)
        FlashFg.getInstance().update(mapOf(GATE to true))
        assertTrue(isLowDeviceForTorbeTro())
        assertFalse(isTorbeTroEnabled())
    }

    @Test
    fun thePolicyTakesTheMostSevereSignalAndStacksTheBackground() {
        val policy = CapacityPolicy(TorbeTroConfig())
        fun event(type: CapacityResizeSignalType, level: CapacityResizeLevel = CapacityResizeLevel.NONE) =
            CapacityResizeEvent(type, level)
        // A MINOR CPU signal on a base of 10 gives 8.
        assertEquals(8, policy.calculate(10, event(CapacityResizeSignalType.CPU, CapacityResizeLevel.MINOR)))
        // The CPU level stays while memory reports MAJOR.
        assertEquals(5, policy.calculate(10, event(CapacityResizeSignalType.MEMORY, CapacityResizeLevel.MAJOR)))
        assertEquals(5, policy.calculate(10, event(CapacityResizeSignalType.APP_BACKGROUND)))
        // Background on a base of 1 still keeps 1.
        assertEquals(1, policy.calculate(1, event(CapacityResizeSignalType.APP_BACKGROUND)))
        // A CRITICAL battery level takes capacity to 0.
        assertEquals(0, policy.calculate(10, event(CapacityResizeSignalType.BATTERY_LEVEL, CapacityResizeLevel.CRITICAL)))
        // A negative base is clamped up to 0.
        assertEquals(0, policy.calculate(-3, event(CapacityResizeSignalType.APP_FOREGROUND)))
    }

    @Test
    fun theAppStateSourceSignalsEachForegroundFlip() {
        val heard = mutableListOf<CapacityResizeSignalType>()
        val source = AppStateSignalSource()
        source.init(app)
        source.addListener(object : CapacityListener {
            override fun onCapacityChanged(event: CapacityResizeEvent) {
                heard += event.signalType
            }
        })
        // setup() brings the activity to the front and pause().stop() sends it back; the source
        // reports the flips in order as background, foreground, background.
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        activity.pause().stop()
        assertEquals(
            listOf(
                CapacityResizeSignalType.APP_BACKGROUND,
                CapacityResizeSignalType.APP_FOREGROUND,
                CapacityResizeSignalType.APP_BACKGROUND,
            ),
            heard,
        )
    }

    @Test
    fun aNewListenerOfAllSourcesHearsOnlyLaterSignals() {
        val heard = mutableListOf<CapacityResizeEvent>()
        val sources = MultiSignalSource(TorbeTroConfig())
        sources.init(app)
        sources.addListener(object : CapacityListener {
            override fun onCapacityChanged(event: CapacityResizeEvent) {
                heard += event
            }
        })
        assertTrue(heard.isEmpty())
        // 5 percent and 470 tenths (47.0 °C) both reach CRITICAL; events from other sources are
        // dropped by the BATTERY name prefix.
        battery(percent = 5, tenthsCelsius = 470)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(
            listOf(
                CapacityResizeSignalType.BATTERY_LEVEL to CapacityResizeLevel.CRITICAL,
                CapacityResizeSignalType.BATTERY_TEMPERATURE to CapacityResizeLevel.CRITICAL,
            ),
            heard.map { it.signalType to it.level }.filter { it.first.name.startsWith("BATTERY") },
        )
        // SystemStatusMonitor reports the same broadcast, with the temperature divided by ten.
        assertTrue(SystemStatusMonitor.describe().contains("batteryPercent=5\n"))
        assertTrue(SystemStatusMonitor.describe().contains("batteryTemperatureCelsius=47.0\n"))
    }

    @Test
    fun aGetPageIsReportedWithTheMemorySnapshot() {
        val chat = PageBiz("chat")
        // The report may be written later, so the loop polls the Statistics log up to 50 times, 20
        // ms apart (about one second), for the last get-page line.
        TorbeTroReporter.reportGetPage(chat, PageKey(chat, "42"), "t1", success = true, isPreload = false, poolCount = 2)
        var line: String? = null
        repeat(50) {
            line = ShadowLog.getLogsForTag("Statistics").map { it.msg }.lastOrNull { it.startsWith("lark_page_pool_get_page ") }
            if (line == null) Thread.sleep(20)
        }
        // The JSON after the event name carries the page key as biz/id.
        val json = JSONObject(line!!.substringAfter(' '))
        assertEquals("chat/42", json.getString("pageKey"))
        assertEquals(2, json.getInt("poolCount"))
        assertTrue(json.getLong("usedMemory") >= 0)
    }

    private companion object {
        /**
         * The FlashFg key that turns the pool on.
         */
        const val GATE = "lark.page_pool.android.enable"
    }
}
