/*
 * Three levels of time-of-day detail, from the coarsest, HOUR, to SECOND.
 */
package com.ss.android.lark.time.format.entity

/** How much of a time of day is shown: the hour, the minute, or the second. */
enum class TimePreciseness {
    HOUR,
    MINUTE,
    SECOND,
}
