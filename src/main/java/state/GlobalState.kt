/*
 * Holds one process-wide integer, starting at zero, shared by every thread.
 */
package state

object GlobalState {
    /**
     * Volatile makes each write visible to other threads' later reads.
     */
    @Volatile
    var state = 0
}
