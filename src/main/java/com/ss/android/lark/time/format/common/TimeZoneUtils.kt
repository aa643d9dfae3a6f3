/*
 * Turns a time zone id into a zone, falling back to the device's zone.
 */
package com.ss.android.lark.time.format.common

import java.util.TimeZone

/** The time zone of an id; the device's own for an empty or unknown id. */
object TimeZoneUtils {
    @JvmStatic
    fun getTimeZone(id: String?): TimeZone {
        if (id.isNullOrEmpty()) return TimeZone.getDefault()
        val zone = TimeZone.getTimeZone(id)
        // TimeZone.getTimeZone gives GMT for an id it does not know, so the id is compared back;
        // "Mars/Base" gets the device zone.
        return if (zone.id == id) zone else TimeZone.getDefault()
    }
}
