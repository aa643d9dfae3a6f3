/*
 * Two levels of date detail, declared coarsest first: MONTH, then DAY.
 */
package com.ss.android.lark.time.format.entity

/** How much of a date is shown: down to the day, or only the month. */
enum class DatePreciseness {
    MONTH,
    DAY,
}
