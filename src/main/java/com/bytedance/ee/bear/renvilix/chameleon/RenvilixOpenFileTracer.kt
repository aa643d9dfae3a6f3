/*
 * Keys each table page host to one open-file trace and sends that host's events and extras to the
 * TraceManager found in Koin. bindTrace must come first; until then, and after the host is
 * collected, recordEvent and putExtra do nothing. The member extensions let code inside a host
 * record against itself. Map access is synchronized, so hosts may record from any thread.
 */
package com.bytedance.ee.bear.renvilix.chameleon

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import org.koin.java.KoinJavaComponent
import renvilix.openfile.ReportStrategy
import java.util.WeakHashMap

/**
 * The open-file trace of each table page host (a plugin host or a document presenter): events and
 * extras recorded against a host go to its trace in the [TraceManager]; a host without a trace
 * records nothing.
 */
object RenvilixOpenFileTracer {
    /**
     * The open-file trace a host is bound to; [proxy], when set, is the report strategy that the
     * host's later reporters take over instead of starting their own.
     */
    class OpenFileTrace(val traceId: String, var proxy: ReportStrategy? = null)

    /**
     * Weak keys let a host be garbage collected without being unbound, dropping its trace with it;
     * WeakHashMap is not thread-safe on its own, hence the synchronized blocks.
     */
    private val traces = WeakHashMap<Any, OpenFileTrace>()

    /**
     * Looked up on every use, so a TraceManager registered later is picked up; with none
     * registered, nothing is sent.
     */
    private val manager: TraceManager?
        get() = KoinJavaComponent.getOrNull(TraceManager::class.java)

    /** Binds [host] to the open-file trace [traceId]. */
    @JvmStatic
    fun bindTrace(host: Any, traceId: String) {
        /**
         * Binding the same host again replaces its trace, which also clears any proxy.
         */
        synchronized(traces) { traces[host] = OpenFileTrace(traceId) }
    }

    /** The trace [host] is bound to, or null. */
    @JvmStatic
    fun findTrace(host: Any?): OpenFileTrace? =
        host?.let { synchronized(traces) { traces[it] } }

    /** Records the event [name] at [time] on the trace of [host]. */
    @JvmStatic
    @JvmOverloads
    fun recordEvent(host: Any?, name: String, time: Long = System.currentTimeMillis()) {
        // A host that was never bound, or is null, returns here without a report.
        val trace = findTrace(host) ?: return
        manager?.addNormalPoint(trace.traceId, NormalPointModel.createPoint(name, time))
    }

    /** Adds the extra [key] to the trace of [host]. */
    @JvmStatic
    fun putExtra(host: Any?, key: String, value: Any?) {
        val trace = findTrace(host) ?: return
        manager?.addTraceExtra(trace.traceId, key, value)
    }

    /**
     * JvmName keeps this extension's JVM signature from clashing with the static recordEvent of
     * the same shape; unlike that method, it has no JvmOverloads for Java callers.
     */
    @JvmName("recordHostEvent")
    fun Any.recordEvent(name: String, time: Long = System.currentTimeMillis()) = recordEvent(this, name, time)

    @JvmName("putHostExtra")
    fun Any.putExtra(key: String, value: Any?) = putExtra(this, key, value)
}
