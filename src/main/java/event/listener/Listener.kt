package event.listener

/** Told of an event; a route registry is told of the handler to register its paths on. */
interface Listener {
    fun onEvent(event: Any)
}
