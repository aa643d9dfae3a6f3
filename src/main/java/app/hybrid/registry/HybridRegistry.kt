package app.hybrid.registry

import java.util.concurrent.CopyOnWriteArrayList

/** The listeners that add parameters to hybrid pages' URLs, in the order they were registered. */
object HybridRegistry {
    private val callbacks = CopyOnWriteArrayList<HybridListener>()

    fun getCallbacks(): List<HybridListener> = callbacks

    fun register(listener: HybridListener) {
        callbacks.addIfAbsent(listener)
    }
}
