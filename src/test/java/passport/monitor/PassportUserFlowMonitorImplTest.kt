/*
 * Checks that PassportUserFlowMonitorImpl writes its timings into the FlowTraceProvider trace only
 * when endFlow runs, and that clearAll drops the pending timings first. The flow name becomes a
 * tag on the trace.
 */
package passport.monitor

import container.flowmonitor.FlowTraceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PassportUserFlowMonitorImplTest {

    @Test
    fun flowReportsStepDurationsAndRustDurationsOfTenOrMoreTheRustOneWinning() {
        val provider = FlowTraceProvider()
        val monitor = PassportUserFlowMonitorImpl(provider)
        monitor.startFlow("login")
        monitor.startCountStep("render")
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        monitor.endCountStep("render")
        monitor.endCountStep("never_started")
        monitor.addStepDuration("sdk", 5)
        monitor.addRustDuration("sdk", 7)
        monitor.addRustDuration("sdk", 8)
        monitor.addRustDuration("short", 9)
        monitor.addRustDuration("edge", 10)
        monitor.endFlow()

        assertEquals(mapOf("render" to 300L, "sdk" to 15L, "edge" to 10L), provider.trace.metrics.toMap())
        assertTrue(provider.trace.tags.containsKey("login"))

        val next = FlowTraceProvider()
        val cleared = PassportUserFlowMonitorImpl(next)
        cleared.addStepDuration("a", 1)
        // Timings cleared before endFlow never reach the trace.
        cleared.clearAll()
        cleared.endFlow()
        assertTrue(next.trace.metrics.isEmpty())
    }
}
