/*
 * Holds one process-wide list of callbacks. Because the list is a CopyOnWriteArrayList,
 * notifyListeners iterates over a snapshot while others add or remove. Adding a listener twice
 * registers it twice.
 */
package app.listener5

import java.util.concurrent.CopyOnWriteArrayList

object ListenerRegistry {

    private val listeners: CopyOnWriteArrayList<Listener> = CopyOnWriteArrayList()

    val hasListeners: Boolean get() = listeners.isNotEmpty()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun clearListeners() = listeners.clear()

    fun notifyListeners() = listeners.forEach(Listener::onEvent)

    fun interface Listener {
        fun onEvent()
    }

}
