// Stand-in for the payment SDK's manager (com.android.ttcjpaysdk.base.GaltaNorManager): its events
// go to the program's EventReporter.
package com.android.ttcjpaysdk.base

import com.valreria.platform.service.EventReporter
import org.json.JSONObject

class GaltaNorManager private constructor() {

    fun onEvent(eventName: String, params: JSONObject?) {
        EventReporter.reportEvent(eventName, params)
    }

    fun reportEvent(eventName: String, params: JSONObject?) {
        EventReporter.reportEvent(eventName, params)
    }

    companion object {
        private val instance = GaltaNorManager()

        @JvmStatic
        fun getInstance(): GaltaNorManager = instance
    }
}
