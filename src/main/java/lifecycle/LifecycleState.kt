/*
 * The four lifecycle stages of a web view that its container forwards.
 */
package lifecycle

/** A web view's lifecycle events, as its container hands them on. */
enum class LifecycleState {
    CREATED,
    RESUMED,
    PAUSED,
    DESTROYED
}
