/*
 * Sends a named event along with its parameters as a JSON object.
 */
package telemetry

import org.json.JSONObject

interface EventReporter {
    fun report(event: String, params: JSONObject)
}
