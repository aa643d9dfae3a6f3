/*
 * Sends JSON data to a path and may return JSON or null, and also exposes the domain.
 */
package telemetry

import org.json.JSONObject

interface JsonRequester {
    @Throws(Exception::class)
    fun request(path: String, data: JSONObject): JSONObject?

    fun getDomain(): String
}
