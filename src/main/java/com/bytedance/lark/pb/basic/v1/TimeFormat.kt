/*
 * The two nested enums pair each constant with its wire integer in value, and 0 is the unknown
 * case in both. All three constructor parameters default to null.
 */
package com.bytedance.lark.pb.basic.v1

/** How a status's times are shown: their unit, which of start and end show, and whether others see them. */
class TimeFormat(
    val time_unit: TimeUnit? = null,
    val start_end_layout: StartEndLayout? = null,
    val is_show_to_others: Boolean? = null,
) {
    enum class TimeUnit(val value: Int) { UNKNOWN_UNIT(0), MINUTE(1), HOUR(2), DAY(3) }

    enum class StartEndLayout(val value: Int) { UNKNOWN_LAYOUT(0), START_AND_END(1), START_ONLY(2), END_ONLY(3) }
}
