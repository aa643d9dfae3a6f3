/*
 * register ignores a listener already present. Header providers are added straight to the public
 * list, which does not dedupe. Both lists are copy-on-write, so they are safe to iterate while
 * others register.
 */
package app.hybrid.registry

import java.util.concurrent.CopyOnWriteArrayList

/** The listeners that add parameters to hybrid pages' URLs, and the providers of their request headers, in the order they were registered. */
object HybridRegistry {
    private val callbacks = CopyOnWriteArrayList<HybridListener>()

    val providers: MutableList<HybridHeaderProvider> = CopyOnWriteArrayList()

    fun getCallbacks(): List<HybridListener> = callbacks

    fun register(listener: HybridListener) {
        callbacks.addIfAbsent(listener)
    }
}
