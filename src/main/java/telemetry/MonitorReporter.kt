/*
 * Reports a named event, splitting its data into category, metric and extra JSON objects.
 */
package telemetry

import org.json.JSONObject

interface MonitorReporter {
    fun monitorEvent(event: String, category: JSONObject, metric: JSONObject, extra: JSONObject)
}
