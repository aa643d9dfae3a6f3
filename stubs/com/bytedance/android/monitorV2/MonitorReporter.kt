// Stand-in for the hybrid monitor SDK's reporter (com.bytedance.android.monitorV2); no monitor
// server is reachable, so each event goes to the device log.
package com.bytedance.android.monitorV2

import android.util.Log
import monitor.MonitorEvent2

class MonitorReporter private constructor() {
    fun reportEvent(event: MonitorEvent2) {
        Log.i("MonitorReporter", event.toJson().toString())
    }

    companion object {
        private val instance = MonitorReporter()

        @JvmStatic
        fun getInstance(): MonitorReporter = instance
    }
}
