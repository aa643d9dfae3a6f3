/*
 * Numbers the reasons 0 to 3; fromValue scans them in order, so fromValue(1) gives BLOCKED and
 * fromValue(4) gives null.
 */
package com.ss.android.lark.pb.misc

/** Why the user may not be reached. */
enum class DeniedReason(val value: Int) {
    UNKNOWN_REASON(0), BLOCKED(1), PRIVACY_SETTING(2), NOT_FRIEND(3);

    companion object {
        /** The constant of the given number, or null for a number none has. */
        @JvmStatic
        fun fromValue(value: Int): DeniedReason? = entries.firstOrNull { it.value == value }
    }
}
