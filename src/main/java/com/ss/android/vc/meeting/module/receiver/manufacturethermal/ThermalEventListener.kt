/*
 * Receives each thermal SDK event by name, with its details as a JSON object.
 */
package com.ss.android.vc.meeting.module.receiver.manufacturethermal

import org.json.JSONObject

/** Takes the thermal SDK's events (a reading with the meeting's state). */
interface ThermalEventListener {
    fun onEvent(event: String, params: JSONObject)
}
