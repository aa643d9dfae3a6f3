/*
 * Declares one callback that takes an event name and an optional payload and returns a Boolean.
 */
package ui.slot

interface EventHandler2 {
    fun handleEvent(event: String, payload: Any?): Boolean
}
