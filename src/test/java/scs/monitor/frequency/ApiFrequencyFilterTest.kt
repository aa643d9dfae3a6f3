/*
 * Checks that PrivacyEventCenter applies the frequency filter once MonitorSettings enables it,
 * keeping a separate count for each event id.
 */
package scs.monitor.frequency

import com.bytedance.helios.api.consumer.PrivacyEvent
import com.ss.android.lark.scs.monitor.settings.MonitorSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import privacy.PrivacyEventCenter

@RunWith(RobolectricTestRunner::class)
class ApiFrequencyFilterTest {
    private fun event(id: Int) = PrivacyEvent(id, "getDeviceId", "MainActivity", "MainActivity", "DeviceInfo.read")

    @Test
    fun theCentersFrequencyFilterStopsCallsOverTheLimitOfOneSecondPerEvent() {
        // Allows two calls per window with a sample rate of 0.
        MonitorSettings.update(MonitorSettings.FrequencySettings(enable = true, maxPerWindow = 2, sampleRate = 0.0))
        val stopped = (1..3).map { PrivacyEventCenter.onPrivacyEvent(event(101), true) }
        // With a limit of 2, the third call for id 101 is the first one stopped.
        assertEquals(listOf(false, false, true), stopped)
        // Id 102 has its own count, and a null event is not stopped.
        assertFalse(PrivacyEventCenter.onPrivacyEvent(event(102), true))
        assertFalse(PrivacyEventCenter.onPrivacyEvent(null, true))
        // Id 101 is still over its limit, so shouldFilter reports true even with false as the
        // second flag.
        assertTrue(ApiFrequencyFilter.shouldFilter(event(101), false))
    }
}
