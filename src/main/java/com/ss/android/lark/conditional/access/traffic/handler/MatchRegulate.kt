/*
 * Tells how a matching rule treats one field of an action.
 */
package com.ss.android.lark.conditional.access.traffic.handler

/** How a field of an action is matched: equal to a value, anything, or absent. */
enum class MatchRegulate {
    ACCURATE,
    ANY,
    NONE
}
