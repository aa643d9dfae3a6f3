package com.bytedance.lark.pb.basic.v1

/** When a custom status holds (start and end, in seconds), whether its end shows, and how its times read. */
class StatusEffectiveInterval(
    val start_time: Long? = null,
    val end_time: Long? = null,
    val is_show_end_time: Boolean? = null,
    val time_format: TimeFormat? = null,
)
