/*
 * Numbers the units 0 to 3; fromValue scans the constants, so fromValue(2) gives HOUR and
 * fromValue(4) gives null.
 */
package com.ss.android.lark.pb.entities

/** The unit a status's times are shown in. */
enum class TimeUnit(val value: Int) {
    UNKNOWN_UNIT(0), MINUTE(1), HOUR(2), DAY(3);

    companion object {
        /** The constant of the given number, or null for a number none has. */
        @JvmStatic
        fun fromValue(value: Int): TimeUnit? = entries.firstOrNull { it.value == value }
    }
}
