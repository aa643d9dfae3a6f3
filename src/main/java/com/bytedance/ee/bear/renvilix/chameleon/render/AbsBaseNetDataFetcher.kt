/*
 * Keeps one fetch outcome and a queue of bridge calls that came before it. prefetch starts the
 * fetch, handleBridgeCall queues a call or answers it from the stored outcome, and onFetched
 * stores the outcome and answers the queue. Shared state changes only under the fetcher's lock,
 * while fetch and dispatchCallbacks run outside it.
 */
package com.bytedance.ee.bear.renvilix.chameleon.render

import com.bytedance.ee.bear.document.render.node.RenderContext
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import web.BridgeCallback

/**
 * Fetches a table page's data from the server while the page still loads ([prefetch]) and answers
 * the page's bridge call for it ([getBridgeName]): a call that comes before the data waits; one
 * that comes after is answered at once. [T] is the data, [P] a call's params.
 */
abstract class AbsBaseNetDataFetcher<T, P> {
    /** What the fetch ended with: the data, and the error when it failed. */
    class FetchOutcome<T>(val data: T?, val error: Throwable?)

    /** A bridge call waiting for the data: its params and callback. */
    class PendingCallback<P>(val params: P, val callback: BridgeCallback?)

    /**
     * Calls that came before the outcome; emptied when the fetch ends or on dispose.
     */
    private val pending = ArrayList<PendingCallback<P>>()
    private var outcome: FetchOutcome<T>? = null
    private var running: Disposable? = null
    /**
     * Set once and never cleared, so each fetcher fetches at most once, even after dispose.
     */
    private var started = false

    /** The bridge method the page calls for this data. */
    abstract fun getBridgeName(): String

    abstract fun parseParams(params: JSONObject?): P

    /** Whether a call with [params] may wait for the data; one refused here is answered by the fetcher itself. */
    open fun validateCallback(context: RenderContext, params: P, callback: BridgeCallback?): Boolean = callback != null

    /** Whether this page's data is fetched here at all. */
    abstract fun canFetch(context: RenderContext): Boolean

    /**
     * Must report through onResult, which stores the result and answers the queue; the returned
     * Disposable is what dispose stops.
     */
    abstract fun fetch(context: RenderContext, onResult: (FetchOutcome<T>) -> Unit): Disposable

    abstract fun dispatchCallbacks(context: RenderContext, outcome: FetchOutcome<T>, callbacks: List<PendingCallback<P>>)

    /** Starts the fetch once, when [canFetch]; false when nothing was started. */
    fun prefetch(context: RenderContext): Boolean {
        synchronized(this) {
            // Testing and setting started under one lock means two racing prefetch calls start
            // only one fetch.
            if (started || !canFetch(context)) return false
            started = true
        }
        running = fetch(context) { result -> onFetched(context, result) }
        return true
    }

    /** The page's call [bridgeName]: false when it is not this fetcher's, or no fetch was started for it. */
    fun handleBridgeCall(context: RenderContext, bridgeName: String, params: JSONObject?, callback: BridgeCallback?): Boolean {
        if (bridgeName != getBridgeName()) return false
        val request = parseParams(params)
        if (!validateCallback(context, request, callback)) return true
        val ready: FetchOutcome<T>
        synchronized(this) {
            // With no fetch started, no answer would ever come, so the call is left to the caller.
            if (!started) return false
            val done = outcome
            if (done == null) {
                pending.add(PendingCallback(request, callback))
                return true
            }
            ready = done
        }
        dispatchCallbacks(context, ready, listOf(PendingCallback(request, callback)))
        return true
    }

    private fun onFetched(context: RenderContext, result: FetchOutcome<T>) {
        val waiting: List<PendingCallback<P>>
        synchronized(this) {
            // Storing the outcome and taking the queue under one lock means each call either is in
            // this snapshot or sees the outcome in handleBridgeCall, so none is answered twice or
            // lost.
            outcome = result
            waiting = ArrayList(pending)
            pending.clear()
        }
        if (waiting.isNotEmpty()) dispatchCallbacks(context, result, waiting)
    }

    /** Stops a running fetch; calls still waiting get no answer from it. */
    fun dispose() {
        running?.dispose()
        synchronized(this) { pending.clear() }
    }
}
