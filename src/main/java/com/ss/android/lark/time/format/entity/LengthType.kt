/*
 * Two written lengths of a date, SHORT declared before LONG.
 */
package com.ss.android.lark.time.format.entity

/** A date's written length: short ("3/5") or long ("March 5, 2026"). */
enum class LengthType {
    SHORT,
    LONG,
}
