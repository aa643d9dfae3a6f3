/*
 * fromValue checks the constants by number: 1 gives HOST_SYNC and 7 falls back to UNKNOWN;
 * @JvmStatic lets Java code call it on the class itself.
 */
package com.ss.android.vc.entity.customgridorder

/** What a display-order push asks: keep the host's order, or drop it. */
enum class VideoChatOrderAction(val value: Int) {
    UNKNOWN(0),
    HOST_SYNC(1),
    HOST_STOP_SYNC(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): VideoChatOrderAction = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
