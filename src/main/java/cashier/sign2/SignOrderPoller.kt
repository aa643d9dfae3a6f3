/*
 * Runs a polling loop on a main-thread handler. start resets the count and sends the first query;
 * each PROCESSING answer schedules the next query after intervalMs, and every other outcome goes
 * through finish. The running flag is the shared guard: stop clears it and cancels the live
 * request and any pending retries, and every step checks it, so answers that arrive after stop or
 * after a result are dropped. Params and the callback are read when used, so set them before
 * start.
 */
package cashier.sign2

import android.os.Handler
import android.os.Looper
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import net.CancelableRequest
import net.HttpClient2
import net.ResultCallback2
import org.json.JSONObject

/**
 * Polls the server for a sign order's state: while the order is processing it asks again after
 * [intervalMs], at most [maxTimes] times; a final state, a failed request or running out of tries
 * ends the poll with one [ResultCallback3.onResult]. [stop] ends it with no result.
 */
class SignOrderPoller(private val intervalMs: Long = 1000L, private val maxTimes: Int = 5) {
    /** Receives the poll's end: one of the STATUS_ values, the message and the order's data. */
    interface ResultCallback3 {
        fun onResult(status: Int, msg: String?, data: String?)
    }

    /** The server's answer for the order: "SUCCESS", "FAIL" or "PROCESSING", with its data. */
    class SignOrderState(
        @JvmField var status: String = "",
        @JvmField var msg: String = "",
        @JvmField var data: String = "",
    )

    /**
     * Bound to the main looper, so retries run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var params: HashMap<String, String> = HashMap()
    private var callback: ResultCallback3? = null
    private var request: CancelableRequest? = null
    /**
     * Counts the requests sent; start resets it.
     */
    private var times = 0
    private var running = false

    fun setParams(params: HashMap<String, String>) {
        this.params = params
    }

    fun setCallback(callback: ResultCallback3?) {
        this.callback = callback
    }

    /** Starts polling from the first try; a poll under way is stopped first. */
    fun start() {
        // Ends any earlier loop, so two loops never run at once.
        stop()
        running = true
        times = 0
        query()
    }

    fun stop() {
        running = false
        // A null token removes every pending retry this handler holds.
        handler.removeCallbacksAndMessages(null)
        request?.cancel()
        request = null
    }

    private fun query() {
        // A retry that fires after stop does nothing.
        if (!running) return
        // Counted before the request is sent, so with maxTimes 5 the fifth PROCESSING answer finds
        // times at 5, which is not below 5, and ends the poll as a timeout.
        times++
        val method = "bytepay.cashdesk.query_sign_order"
        val url = GaltaNorParamsUtils.p(method, GaltaNorParamsUtils.HostAPI.CYRONEX)
        // The app and merchant ids come from the same params that form the body.
        val form = GaltaNorParamsUtils.m(method, JSONObject(params as Map<*, *>).toString(), params["app_id"], params["merchant_id"])
        request = HttpClient2.request(url, form, GaltaNorParamsUtils.u(url, method, null), object : ResultCallback2<SignOrderState> {
            override fun onSuccess(result: SignOrderState) = onState(result)

            // A failed request ends the poll at once and is not retried.
            override fun onFailure(errorCode: String, errorMessage: String) = finish(STATUS_FAIL, errorMessage, null)
        })
    }

    private fun onState(state: SignOrderState) {
        // An answer that arrives after stop or after a result is ignored.
        if (!running) return
        // Only the exact strings SUCCESS and PROCESSING are recognised; anything else, including
        // the empty default, ends the poll as a failure.
        when (state.status) {
            "SUCCESS" -> finish(STATUS_SUCCESS, state.msg, state.data)
            "PROCESSING" -> if (times < maxTimes) handler.postDelayed({ query() }, intervalMs)
                else finish(STATUS_TIMEOUT, state.msg, state.data)
            else -> finish(STATUS_FAIL, state.msg, state.data)
        }
    }

    private fun finish(status: Int, msg: String?, data: String?) {
        // Ensures at most one result per start.
        if (!running) return
        running = false
        // The request is forgotten, so a later stop has nothing to cancel.
        request = null
        callback?.onResult(status, msg, data)
    }

    companion object {
        const val STATUS_SUCCESS = 0
        const val STATUS_FAIL = 1
        const val STATUS_TIMEOUT = 2
    }
}
