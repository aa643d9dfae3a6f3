/*
 * Pairs each pin kind with its integer code, with a lookup back from code to kind.
 */
package com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity

/** What a chat's pin holds, as the server numbers it; ADD is the client's own "add a pin" entry. */
enum class PinType(val value: Int) {
    ADD(-1),
    UNKNOWN(0),
    MESSAGE_PIN(1),
    URL_PIN(2),
    ANNOUNCEMENT_PIN(3);

    /**
     * fromValue scans values() in order. For example, 2 gives URL_PIN, -1 gives ADD rather than
     * UNKNOWN, and 7 gives UNKNOWN, the same as 0.
     */
    companion object {
        /** The type of the given number; UNKNOWN for a number no type has. */
        @JvmStatic
        fun fromValue(value: Int): PinType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
