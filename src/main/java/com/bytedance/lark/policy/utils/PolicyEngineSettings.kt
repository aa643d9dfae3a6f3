/*
 * Volatile fields make each write visible to other threads at once, but separate fields are not
 * read as a unit, and groupMap changes only by assigning a new map.
 */
package com.bytedance.lark.policy.utils

/**
 * The policy engine's settings: isFlagFour sends expressions to the remote engine; isEnabled turns
 * on the factor groups, groupMap holding each group's factors (name to expression).
 */
object PolicyEngineSettings {
    @Volatile
    var isFlagFour: Boolean = false

    @Volatile
    var isEnabled: Boolean = false

    @Volatile
    var groupMap: Map<String, Map<String, String>> = emptyMap()
}
