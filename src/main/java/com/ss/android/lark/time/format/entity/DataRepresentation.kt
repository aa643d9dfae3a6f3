/*
 * Names the two choices for writing a date's numbers: locale order or ISO.
 */
package com.ss.android.lark.time.format.entity

/** How a date's numbers are written: in the locale's own order, or as ISO 8601 ("2026-03-05"). */
enum class DataRepresentation {
    ASIAN,
    ISO,
}
