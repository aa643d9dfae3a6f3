/*
 * Sends one fixed event name with the action type's string as action_type, e.g.
 * ADD_TO_CONTACT_CARDS sends add_to_contact_cards.
 */
package com.ss.android.lark.mail.impl.monitor

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** The mail profile's action events. */
object NewStatistics {
    enum class ActionType2(val value: String) {
        ADD_TO_CONTACT_CARDS("add_to_contact_cards"),
    }

    @JvmStatic
    fun trackActionEvent(type: ActionType2) {
        Statistics.sendEvent("email_profile_action_click", JSONObject().put("action_type", type.value))
    }
}
