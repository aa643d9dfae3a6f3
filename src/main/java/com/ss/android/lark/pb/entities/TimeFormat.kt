/*
 * Built through Builder, with unit, layout and visibility each null unless set; the nested
 * StartEndLayout maps wire numbers to which of start and end show.
 */
package com.ss.android.lark.pb.entities

/** How a status's times are shown: unit, which of start and end show, whether others see them. */
class TimeFormat private constructor(b: Builder) {
    val time_unit: TimeUnit? = b.time_unit
    val start_end_layout: StartEndLayout? = b.start_end_layout
    /**
     * Boxed, so null means unset rather than hidden; unboxing a null value throws
     * NullPointerException.
     */
    val is_show_to_others: Boolean? = b.is_show_to_others

    enum class StartEndLayout(val value: Int) {
        UNKNOWN_LAYOUT(0), START_AND_END(1), START_ONLY(2), END_ONLY(3);

        companion object {
            /**
             * Scans the layouts in order: fromValue(2) gives START_ONLY, while fromValue(4) or a
             * negative number gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): StartEndLayout? = entries.firstOrNull { it.value == value }
        }
    }

    class Builder {
        var time_unit: TimeUnit? = null
        fun time_unit(time_unit: TimeUnit?) = apply { this.time_unit = time_unit }
        var start_end_layout: StartEndLayout? = null
        fun start_end_layout(start_end_layout: StartEndLayout?) = apply { this.start_end_layout = start_end_layout }
        var is_show_to_others: Boolean? = null
        fun is_show_to_others(is_show_to_others: Boolean?) = apply { this.is_show_to_others = is_show_to_others }

        fun build() = TimeFormat(this)
    }
}
