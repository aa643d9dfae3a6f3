/*
 * Each reason carries a fixed integer that getValue returns for callers that need the number.
 */
package com.ss.android.lark.conditional.access.utils

/** Why access is refused: the device's owner or state, a missing second factor, the network. */
enum class NoPermissionType(private val value: Int) {
    DEVICE_OWNER(1),
    DEVICE_STATE(2),
    MFA(3),
    NETWORK(4);

    fun getValue(): Int = value
}
