/*
 * Receives each reported event by name, with optional JSON params.
 */
package track

import org.json.JSONObject

interface EventCallback {
    fun onEvent(eventName: String, json: JSONObject?)
}
