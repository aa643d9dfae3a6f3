/*
 * Every public method funnels into report. report builds one JSONObject from the caller's params,
 * then adds the status, the trace id and the method's own fields, and hands it to PassportTracker
 * under the event code. Later puts win, so a param named status, trace_id, duration, error_code or
 * error_msg is overwritten.
 */
package com.ss.android.lark.passport.infra.monitor

import com.norriren.framework.callback.Entity.ErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import org.json.JSONObject
import tracker.PassportTracker

/**
 * Reports the start and the outcome (success with its duration, or failure with its code) of
 * each sign-in step to the passport tracker, with the flow's trace and the step's own params.
 */
object PassportMonitorReporter {
    const val STATUS_START = "start"
    const val STATUS_SUCCESS = "success"
    const val STATUS_FAILURE = "failure"

    /**
     * Reports a start event with no extra fields.
     */
    @JvmStatic
    fun reportEventSimple(code: String, uniContext: UniContext?, params: Map<String, *>?) {
        report(code, uniContext, STATUS_START, params)
    }

    /** A success, [startTime] (ms since the epoch) being when the step began. */
    @JvmStatic
    fun reportDuration(code: String, uniContext: UniContext?, startTime: Long, params: Map<String, *>?) {
        report(code, uniContext, STATUS_SUCCESS, params) {
            // For example, a startTime of 1000 and a current time of 1750 give a duration of 750.
            it.put("duration", System.currentTimeMillis() - startTime)
        }
    }

    @JvmStatic
    fun reportFailure(code: String, uniContext: UniContext?, errorCode: String?, errorMessage: String?, params: Map<String, *>?) {
        report(code, uniContext, STATUS_FAILURE, params) {
            it.put("error_code", errorCode)
            it.put("error_msg", errorMessage)
        }
    }

    @JvmStatic
    fun reportNetworkErrorResult(code: String, uniContext: UniContext?, error: NetworkErrorResult?, params: Map<String, *>?) {
        // The numeric error code is sent as a string; a null error sends neither code nor message.
        reportFailure(code, uniContext, error?.errorCode?.toString(), error?.errorMessage, params)
    }

    @JvmStatic
    fun reportErrorResult(code: String, uniContext: UniContext?, error: ErrorResult?, params: Map<String, *>?) {
        reportFailure(code, uniContext, error?.errorCode?.toString(), error?.message, params)
    }

    private fun report(
        code: String,
        uniContext: UniContext?,
        status: String,
        params: Map<String, *>?,
        fill: (JSONObject) -> Unit = {}
    ) {
        val json = JSONObject()
        // A null param value goes through JSONObject.put, which removes the key, so that param
        // doesn't appear at all.
        params?.forEach { (key, value) -> json.put(key, value) }
        json.put("status", status)
        // For the same reason, without a uniContext or trace id the event carries no trace_id
        // field.
        json.put("trace_id", uniContext?.traceId)
        fill(json)
        PassportTracker.track(code, json)
    }
}
