// Stand-in for the APM SDK's agent, which sends performance and event monitoring to the
// maker's monitoring server (no registry serves it): here each event goes to the device log.
package com.bytedance.apm

import android.util.Log
import com.bytedance.apm.config.d_2
import org.json.JSONObject

object ApmAgent {
    private const val TAG = "ApmAgent"

    @JvmStatic
    fun monitorEvent(event: d_2.Event) {
        Log.i(TAG, "${event.name} ${event.category}")
    }

    @JvmStatic
    fun monitorEvent(name: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
        Log.i(TAG, "$name $category $metric $extra")
    }

    @JvmStatic
    fun monitorStatusAndEvent(name: String, status: Int, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
        Log.i(TAG, "$name status=$status $category $metric $extra")
    }
}
