/*
 * Implementers override sendEvent; the default body drops every event and its params.
 */
package app.events6

import org.json.JSONObject

/** Sends a tracking event; by default it sends nothing. */
interface EventSender {
    fun sendEvent(event: String, params: JSONObject?) {}
}
