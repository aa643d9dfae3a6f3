/*
 * Built through Builder, with every field nullable and null unless set; build() checks neither
 * that start and end are present nor their order.
 */
package com.ss.android.lark.pb.entities

/** When a custom status holds (seconds), whether its end shows, and how its times read. */
class StatusEffectiveInterval private constructor(b: Builder) {
    /**
     * With both times in seconds, end minus start is the length: a start of 1000 and an end of
     * 4600 span 3600 seconds, one hour.
     */
    val start_time: Long? = b.start_time
    val end_time: Long? = b.end_time
    val is_show_end_time: Boolean? = b.is_show_end_time
    val time_format: TimeFormat? = b.time_format

    class Builder {
        var start_time: Long? = null
        fun start_time(start_time: Long?) = apply { this.start_time = start_time }
        var end_time: Long? = null
        fun end_time(end_time: Long?) = apply { this.end_time = end_time }
        var is_show_end_time: Boolean? = null
        fun is_show_end_time(is_show_end_time: Boolean?) = apply { this.is_show_end_time = is_show_end_time }
        var time_format: TimeFormat? = null
        fun time_format(time_format: TimeFormat?) = apply { this.time_format = time_format }

        fun build() = StatusEffectiveInterval(this)
    }
}
