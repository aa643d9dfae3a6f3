/*
 * Numbers the kinds 0 through 6 in declared order; fromValue scans them linearly, so fromValue(3)
 * gives BOT and fromValue(7) gives null.
 */
package com.ss.android.lark.pb.entities

/** The kind of a tag the server answers with. */
enum class ResponseTagTypeEnum(val value: Int) {
    UNKNOWN_TAG_TYPE(0), OFFICIAL(1), EXTERNAL(2), BOT(3), UNREGISTERED(4), ONCALL(5), DEACTIVATED(6);

    companion object {
        /** The constant of the given number, or null for a number none has. */
        @JvmStatic
        fun fromValue(value: Int): ResponseTagTypeEnum? = entries.firstOrNull { it.value == value }
    }
}
