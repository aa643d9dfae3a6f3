/*
 * Holds a priority that defaults to zero, plus optional duration and dismissal values.
 */
package reach

data class ReachPolicy(
    val priority: Int = 0,
    val durationMs: Long? = null,
    val dismissal: String? = null
)
