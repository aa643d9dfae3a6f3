/*
 * Sends profile_phone_click events. Each event's field value is whatever setClickField stored
 * last, and that value is shared by all callers in the process.
 */
package com.ss.android.lark.profile.statistics

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/**
 * The profile's phone clicks: the field last clicked ([setClickField]) goes with each event that
 * follows it.
 */
object ProfileClickStatistics {
    private const val PROFILE_PHONE_CLICK = "profile_phone_click"

    /**
     * Kept across events and never cleared, so a later event reuses the last field that was set.
     */
    private var clickField: String = ""

    @JvmStatic
    fun setClickField(field: String) {
        clickField = field
    }

    @JvmStatic
    fun onShowPhoneClick() {
        send("show_phone")
    }

    @JvmStatic
    fun onPhoneItemClick() {
        send("phone_item")
    }

    private fun send(click: String) {
        Statistics.sendEvent(PROFILE_PHONE_CLICK, JSONObject().put("click", click).put("field", clickField))
    }
}
