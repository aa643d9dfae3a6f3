package com.valreria.platform.service

import android.util.Log
import org.json.JSONObject

/** Reports the program's analytics events; each event is written to the log with its params. */
object EventReporter {
    private const val TAG = "EventReporter"

    @JvmStatic
    @JvmOverloads
    fun reportEvent(eventName: String, params: JSONObject? = null) {
        Log.i(TAG, "$eventName ${params ?: "{}"}")
    }
}
