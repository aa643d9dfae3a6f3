/*
 * Receives SCC events as JSON objects, which may be null.
 */
package app.scc.bridge

import org.json.JSONObject

interface SccEventListener {

    /**
     * SCC Event
     */
    fun handleJsonEvent(json: JSONObject?)

}
