/*
 * Sums per-component timings for a user flow and reports them to the trace from FlowTraceProvider.
 * startCountStep stores an elapsedRealtime start, and endCountStep adds the time since then to the
 * step totals; addStepDuration and addRustDuration add given values directly. endFlow sends both
 * sets of totals as metrics, and clearAll empties all three maps.
 */
package passport.monitor

import android.os.SystemClock
import com.ss.android.lark.log.Log
import container.flowmonitor.FlowTraceProvider
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PassportUserFlowMonitorImpl @Inject constructor(private val flowClient: FlowTraceProvider)
    : PassportUserFlowMonitor {

    companion object {
        private const val TAG = "PassportUserFlowMonitorImpl"
        /**
         * Rust totals below this value are not sent by endFlow.
         */
        private const val THRESHOLD = 10L
    }

    /**
     * Sorts by value, largest first, because the operands are swapped.
     */
    private class DescendingValueComparator : Comparator<MutableMap.MutableEntry<String, Long>> {
        override fun compare(o1: MutableMap.MutableEntry<String, Long>, o2: MutableMap.MutableEntry<String, Long>): Int {
            return compareValues(o2.value, o1.value)
        }
    }

    override fun reportEvent(logTag: String, actionName: String) {
        flowClient.trace.addTag(logTag, actionName)
    }

    override fun reportUserAction(actionName: String) {
        flowClient.trace.addStep(actionName)
    }

    private val stepStartTimes = ConcurrentHashMap<String, Long>()
    private val stepDurations = ConcurrentHashMap<String, Long>()
    private val rustDurations = ConcurrentHashMap<String, Long>()

    override fun addRustDuration(componentName: String, duration: Long) {
        // The lock keeps the get-then-put atomic, so concurrent adds for one name lose nothing; an
        // absent total counts as 0.
        synchronized(rustDurations) {
            val oldDuration = rustDurations[componentName]
            rustDurations[componentName] = (oldDuration ?: 0L) + duration
        }
    }

    override fun addStepDuration(componentName: String, duration: Long) {
        synchronized(stepDurations) {
            val oldDuration = stepDurations[componentName]
            stepDurations[componentName] = (oldDuration ?: 0L) + duration
        }
    }

    /**
     * 上报本次流程记录的耗时
     */
    override fun endFlow() {
        // An Exception anywhere in the merge or the sending is logged, not thrown to the caller.
        flowClient.trace.let {
            try {
                val kv = HashMap<String, Long>()
                copyStepDurations(kv)
                // Rust values go in last, so a rust total of 15 replaces a step total stored under
                // the same key.
                copyRustDurations(kv)
                for ((key, value) in kv) {
                    it.addMetric(key, value)
                }
            } catch (e: Exception) {
                Log.e(TAG, "endRustInfraFlow exception:$e")
            }
        }
    }

    private fun copyStepDurations(kv: HashMap<String, Long>) {
        synchronized(stepDurations) {
            for (entry in stepDurations) {
                kv[entry.key] = entry.value
            }
        }
    }

    private fun copyRustDurations(kv: HashMap<String, Long>) {
        synchronized(stepDurations) {
            val sorted = rustDurations.entries.sortedWith(DescendingValueComparator())
            for (entry in sorted) {
                // With THRESHOLD at 10, a total of 9 is dropped and a total of 10 is kept.
                if (entry.value >= THRESHOLD) {
                    kv[entry.key] = entry.value
                }
            }
        }
    }

    override fun endCountStep(componentName: String) {
        // Without a prior startCountStep for this name, nothing is recorded; a step started at
        // 1000 and ended at 1250 adds 250.
        val start = stepStartTimes[componentName]
        if (start != null) {
            val duration = SystemClock.elapsedRealtime() - start
            Log.i(TAG, "endCountStep name:$componentName duration:$duration")
            synchronized(stepDurations) {
                val oldDuration = stepDurations[componentName]
                stepDurations[componentName] = duration + (oldDuration ?: 0L)
            }
        }
    }

    override fun clearAll() {
        synchronized(stepStartTimes) {
            stepStartTimes.clear()
        }
        synchronized(stepDurations) {
            stepDurations.clear()
        }
        synchronized(rustDurations) {
            rustDurations.clear()
        }
    }

    /**
     * Overwrites an unfinished start for the same name, so only the latest start counts.
     */
    override fun startCountStep(componentName: String) {
        stepStartTimes[componentName] = SystemClock.elapsedRealtime()
    }

    /**
     * Only tags the trace; totals from earlier flows remain until clearAll runs.
     */
    override fun startFlow(logTag: String) {
        flowClient.trace.addTag(logTag)
    }
}
