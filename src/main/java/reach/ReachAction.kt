/*
 * Holds one action as a numeric type plus optional string key-value data.
 */
package reach

data class ReachAction(
    val type: Int = 0,
    val data: Map<String, String>? = null,
)
