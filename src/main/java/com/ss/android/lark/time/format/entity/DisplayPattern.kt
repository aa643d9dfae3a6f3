/*
 * Two ways to show a time: as its own value or against now.
 */
package com.ss.android.lark.time.format.entity

/** A time shown as itself (absolute), or against now ("yesterday", "in 3 days"). */
enum class DisplayPattern {
    ABSOLUTE,
    RELATIVE,
}
