/*
 * Outcome effect with its deciding nodes; null when none are attached.
 */
package policy.combine

data class CombineResult<T>(val effect: String, val nodes: List<T>? = null)
