package com.valreria.evdanix.utils

import com.bytedance.apm.ApmAgent
import org.json.JSONObject

/** Sends the assistant's performance events to the APM monitor. */
object ApmMonitorHelper {
    /** [params] go as the event's metrics when [asMetric], else as its category. */
    @JvmStatic
    fun monitorEvent(name: String, params: JSONObject, asMetric: Boolean) {
        if (asMetric) ApmAgent.monitorEvent(name, null, params, null) else ApmAgent.monitorEvent(name, params, null, null)
    }
}
