// Stand-in for the payment SDK's manager (com.android.ttcjpaysdk.base.GaltaNorManager): its events
// go to the program's EventReporter.
package com.android.ttcjpaysdk.base

import com.bytedance.caijing.sdk.infra.base.core.CJContext
import com.valreria.platform.service.EventReporter
import org.json.JSONObject

class GaltaNorManager private constructor() {

    /** The context the payment's events are reported under: none, as no payment session runs here. */
    fun getCJContext(): CJContext? = null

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
