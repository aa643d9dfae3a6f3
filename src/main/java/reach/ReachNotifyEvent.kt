/*
 * Pairs an integer command type with an optional ReachNotify, both defaulting to null.
 */
package reach

data class ReachNotifyEvent(
    val cmdType: Int? = null,
    val reachNotify: ReachNotify? = null
)
