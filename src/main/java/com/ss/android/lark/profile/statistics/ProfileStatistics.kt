/*
 * Sends profile_main_click events whose click value is field or phone, and whose field_key is the
 * given item id.
 */
package com.ss.android.lark.profile.statistics

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** The profile page's click events on its fields, each with the field's item id. */
object ProfileStatistics {
    private const val PROFILE_MAIN_CLICK = "profile_main_click"

    @JvmStatic
    fun reportFieldClick(itemId: String) {
        // Each call sends one event at once; nothing is batched here.
        Statistics.sendEvent(PROFILE_MAIN_CLICK, JSONObject().put("click", "field").put("field_key", itemId))
    }

    @JvmStatic
    fun reportPhoneClick(itemId: String) {
        Statistics.sendEvent(PROFILE_MAIN_CLICK, JSONObject().put("click", "phone").put("field_key", itemId))
    }
}
