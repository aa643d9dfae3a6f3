package thermal.sdk

import android.os.Bundle
import android.os.Looper
import com.ss.android.vc.meeting.module.receiver.manufacturethermal.ThermalEventListener
import com.ss.android.vc.meeting.module.receiver.manufacturethermal.ThermalLevelSnapshot
import com.ss.android.vc.meeting.module.receiver.manufacturethermal.ThermalMeetingState
import com.ss.android.vc.meeting.module.receiver.manufacturethermal.ThermalSettings
import com.ss.android.vc.meeting.module.receiver.manufacturethermal.ThermalStateListener
import com.ss.android.vc.net.service.VCFeatureSettingsService
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThermalSdkMonitorTest {
    private val events = mutableListOf<JSONObject>()
    private val states = mutableListOf<Pair<Int, Double>>()
    private val monitor = ThermalSdkMonitor().apply {
        setEventListener(object : ThermalEventListener {
            override fun onEvent(event: String, params: JSONObject) {
                events += params
            }
        })
        setStateListener(object : ThermalStateListener {
            override fun onThermalState(cpuLevel: Int, temperature: Double) {
                states += cpuLevel to temperature
            }
        })
    }

    @Before
    fun setUp() {
        VCFeatureSettingsService.updateSettings(
            ThermalSettings.KEY,
            JSONObject().put("polling_enabled", true).put("interval_secs", 0).put("authority_code", "code-1")
        )
    }

    @Test
    fun pollingReportsEveryTenSecondsUntilStoppedAndCallbacksAreRounded() {
        monitor.start()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(10, TimeUnit.SECONDS)
        looper.idleFor(10, TimeUnit.SECONDS)
        assertEquals(listOf("repeat_query", "repeat_query"), events.map { it.getString("source") })
        assertEquals(listOf(0 to 0.0, 0 to 0.0), states)

        monitor.onResult(2, Bundle().apply { putString("value", """{"1":"36.123456","2":"3"}""") })
        looper.idle()
        assertEquals(36.1235, events.last().getDouble("callback_sys_temperature"), 0.0)
        assertEquals(3, events.last().getInt("callback_cpu_level"))

        monitor.stop()
        looper.idleFor(30, TimeUnit.SECONDS)
        assertEquals(3, events.size)
    }

    @Test
    fun eachReadingCarriesTheMeetingsCpuRateTemperaturesAndFlagsUnderTheirKeys() {
        monitor.setMeetingState(object : ThermalMeetingState {
            override val levelSnapshots = listOf(ThermalLevelSnapshot(0, 1_800_000, 2_400_000))
            override val cpuUsage = 0.25
            override val cpuTemperature = 41.5
            override val batteryTemperature = 33.0
            override val displayMode = "grid"
            override val isSharing = false
            override val isDowngraded = true
            override val isSubtitleOn = true
            override val isBackgroundEffectOn = false
            override val isAvatarEffectOn = false
            override val isFilterEffectOn = false
            override val isTouchUpEffectOn = false
        })
        monitor.start()
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        val event = events.single()
        assertEquals(0.25, event.getDouble("process_cpu_rate"), 0.0)
        assertEquals(41.5, event.getDouble("cpu_temperature"), 0.0)
        assertEquals("false", event.getString("is_touchup"))
        assertEquals(1, event.getInt("cpu_count"))
    }

    @Test
    fun withoutTheDevicesConsentTheMonitorStaysOff() {
        monitor.activate()
        assertFalse(monitor.isEnabled())
    }
}
