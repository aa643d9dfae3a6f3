/*
 * Keeps two concurrent registries keyed by event class: one for Component2 handlers, where the
 * newest registration is read first, and one for EventMarker handlers that several consumers can
 * share. Each class maps to a copy-on-write list, so getFirst and getAll can read while other
 * threads add or remove handlers.
 */
package app.event.bus

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.sequences.Sequence

class EventRegistryImpl : EventRegistry {

    private val firstTypeListeners = ConcurrentHashMap<Class<out Component2>, CopyOnWriteArrayList<Component2>>()
    private val markerListeners = ConcurrentHashMap<Class<out EventMarker>, CopyOnWriteArrayList<EventMarker>>()

    override fun <T : Component2> addFirst(eventClass: Class<T>, eventHandler: T) {
        // Inserting at index 0 makes the latest handler the one getFirst returns; earlier ones
        // stay behind it, e.g. add A then B and getFirst gives B.
        firstTypeListeners.getOrPut(eventClass) { CopyOnWriteArrayList() }.add(0, eventHandler)
    }

    /**
     * Returns null when the class has no entry or its list is empty.
     */
    override fun <T : Component2> getFirst(eventClass: Class<T>): T? {
        val listeners = firstTypeListeners[eventClass] ?: return null
        @Suppress("UNCHECKED_CAST")
        return listeners.firstOrNull() as? T
    }

    override fun <T : EventMarker> addIfAbsent2(eventClass: Class<T>, eventHandler: T) {
        // addIfAbsent ignores a handler equal to one already listed, so registering it twice
        // leaves one entry.
        markerListeners.getOrPut(eventClass) { CopyOnWriteArrayList() }.addIfAbsent(eventHandler)
    }

    override fun <T : EventMarker> getAll(eventClass: Class<T>): Sequence<T> {
        val listeners = markerListeners[eventClass] ?: return emptySequence()
        if (listeners.isEmpty()) {
            return emptySequence()
        }
        // filterIsInstance drops entries not of the requested class; iteration runs over the
        // list's snapshot taken when iteration starts.
        return listeners.asSequence()
            .filterIsInstance(eventClass)
    }

    override fun <T : EventMarker> remove(eventClass: Class<T>, eventHandler: T) {
        // Removing from an unregistered class does nothing; an emptied list stays in the map.
        markerListeners[eventClass]?.remove(eventHandler)
    }

    override fun clear() {
        firstTypeListeners.clear()
        markerListeners.clear()
    }

}
