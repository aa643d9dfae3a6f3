/*
 * Read-only timing and kind of one touch, supplied by implementations.
 */
package touch.pointer

/** A touch as the pointer consumers see it: when it went down, when this event happened, and its kind. */
interface PointerEvent {
    val downTime: Long
    val eventTime: Long
    val action: PointerKind
}
