/*
 * Declares a single check on an EventPayload, answered with a Boolean.
 */
package tallezo.bridge

interface EventFilter2 {
    fun accept(payload: EventPayload): Boolean
}
