/*
 * The map is filled in place; implementations add entries and return nothing.
 */
package app.listeners

/** Adds the app's current state to the ext fields of a message about to be sent. */
interface AppStateListener {
    fun onAppState(extInfo: MutableMap<String, String>)
}
