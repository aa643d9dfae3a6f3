package com.ss.android.vc.meeting.module.cyvidex

import android.view.View
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** The rooms' events for the statistics. */
object CyviDexReporter {
    /** The rooms control float's button was laid out; nothing is told without it. */
    @JvmStatic
    fun reportFloatingControl(button: View?) {
        if (button == null) return
        Statistics.sendEvent("vc_rooms_floating_control_view", JSONObject().put("visible", button.visibility == View.VISIBLE))
    }
}
