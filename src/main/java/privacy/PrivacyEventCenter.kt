/*
 * Runs each sensitive API event past a list of filters, in the order they were added, with the
 * frequency filter first. Callers may add or remove filters at any time.
 */
package privacy

import com.bytedance.helios.api.consumer.PrivacyEvent
import scs.monitor.frequency.ApiFrequencyFilter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Where each sensitive API call is told; its filters may stop the call. The compliance monitor's
 * frequency filter is there from the first call on (it reads its settings then).
 */
object PrivacyEventCenter {
    /** Decides whether a sensitive API call is stopped. */
    interface PrivacyEventFilter {
        fun shouldFilter(privacyEvent: PrivacyEvent?, isApiEntryPoint: Boolean): Boolean
    }

    /**
     * Copy-on-write lets filters be added or removed while onPrivacyEvent iterates; each iteration
     * sees the list as it was when it began, and stops at the first filter that returns true.
     */
    private val filters by lazy { CopyOnWriteArrayList<PrivacyEventFilter>(listOf(ApiFrequencyFilter)) }

    @JvmStatic
    fun addFilter(filter: PrivacyEventFilter) {
        // A filter already present, by equals, is not added twice.
        filters.addIfAbsent(filter)
    }

    @JvmStatic
    fun removeFilter(filter: PrivacyEventFilter) {
        filters.remove(filter)
    }

    /** True when a filter stops the call. */
    @JvmStatic
    fun onPrivacyEvent(event: PrivacyEvent?, isApiEntryPoint: Boolean): Boolean =
        filters.any { it.shouldFilter(event, isApiEntryPoint) }
}
