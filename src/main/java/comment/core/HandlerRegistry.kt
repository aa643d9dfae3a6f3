package comment.core

/** Holds the handlers of each input event class and hands events to them. */
interface HandlerRegistry {
    fun register(eventClass: Class<out InputEvent>, handler: PrioritizedHandler<InputEvent>)

    fun dispatch(event: InputEvent)
}
