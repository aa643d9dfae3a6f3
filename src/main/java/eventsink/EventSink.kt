/*
 * Sends one named event; the parameter map and its values may be null.
 */
package eventsink

/**
 * Where the program's analytics events go: an event name with its parameters.
 */
interface EventSink {
    fun sendEvent(event: String, paramsMap: Map<String, Any?>?)
}
