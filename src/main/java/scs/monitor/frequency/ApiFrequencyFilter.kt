/*
 * Throttles privacy events by key: event.s() picks a FrequencyCounter, and when that counter
 * refuses a permit the event goes to FrequencyReporter, is logged, and shouldFilter returns true.
 * The switch and the limit are read once at object init, and counters live in a shared concurrent
 * map where entries are never removed.
 */
package scs.monitor.frequency

import com.bytedance.helios.api.consumer.PrivacyEvent
import com.ss.android.lark.scs.monitor.settings.MonitorSettings
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import privacy.PrivacyEventCenter
import java.util.concurrent.ConcurrentHashMap

object ApiFrequencyFilter: PrivacyEventCenter.PrivacyEventFilter {

    private val enabled: Boolean
    private val maxPerWindow: Int
    private val counters = ConcurrentHashMap<Int, FrequencyCounter>(128)

    init {
        val settings = MonitorSettings.frequencySettings
        enabled = settings.enable
        maxPerWindow = settings.maxPerWindow
    }

    /**
     * Lazily creates one counter per key, each using the limit read at init.
     */
    private fun getCounter(eventId: Int): FrequencyCounter {
        var counter = counters[eventId]
        if (counter == null) {
            counter = FrequencyCounter(maxPerWindow)
            counters[eventId] = counter
        }
        return counter
    }

    override fun shouldFilter(privacyEvent: PrivacyEvent?, isApiEntryPoint: Boolean): Boolean {
        if (!enabled) return false
        // A null event is never counted and never filtered.
        return privacyEvent?.let { event ->
            val counter = getCounter(event.s())
            // Every call uses up a permit, including calls that are then blocked.
            val blocked = counter.tryAcquire().not()

            // 被拦截时上报
            if (blocked) {
                FrequencyReporter.reportHighFrequency(
                    event.s(),
                    event.u(),
                    event.r(),
                    event.v(),
                    event.g()
                )
                ScsLogger.debug("ApiMonitor", "FrequencyFilter: eventId=${event.s()}, apiName: ${event.u()}")
            }
            blocked
        } ?: false
    }
}
