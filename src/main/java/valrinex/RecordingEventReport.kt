/*
 * Wraps an event name and its parameters, which getObjects hands to ParamsBase in that order.
 */
package valrinex

import base.ParamsBase

class RecordingEventReport(private val eventName: String, private val eventParams: Map<String, String>) : ParamsBase() {

    override fun getObjects(): Array<Any?> {
        return arrayOf(eventName, eventParams)
    }
}
