package com.norriren.framework.section

/** Takes the actions that a section's views raise (the action object says which). */
fun interface ActionHandler {
    fun handleAction(action: Any)
}
