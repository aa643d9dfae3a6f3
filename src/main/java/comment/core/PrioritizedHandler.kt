package comment.core

/** Handles input events; handlers with a higher priority run first. */
interface PrioritizedHandler<T : InputEvent> {
    fun getPriority(): Int

    fun handle(event: T)
}
