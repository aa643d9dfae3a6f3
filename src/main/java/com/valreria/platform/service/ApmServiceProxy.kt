/*
 * Reports monitoring events as info lines and hits of unreachable code as error lines, under one
 * log tag.
 */
package com.valreria.platform.service

import android.util.Log
import org.json.JSONObject

/** The program's performance monitoring: each event and each unexpected state is written to the log. */
object ApmServiceProxy {
    private const val TAG = "ApmServiceProxy"

    @JvmStatic
    fun monitorEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
        // A null part prints as {}, so every line shows all three parts.
        Log.i(TAG, "$serviceName category=${category ?: "{}"} metric=${metric ?: "{}"} extra=${extra ?: "{}"}")
    }

    /** Records that code meant to be unreachable was reached. */
    @JvmStatic
    fun ensureNotReachHere(throwable: Throwable) {
        Log.e(TAG, "ensureNotReachHere", throwable)
    }
}
