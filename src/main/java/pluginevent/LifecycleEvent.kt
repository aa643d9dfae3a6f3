/*
 * Lists the six lifecycle steps in the order they occur, from creation to destruction.
 */
package pluginevent

/** The application's lifecycle step that starts a plugin. */
enum class LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
