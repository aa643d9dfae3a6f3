package search.convert

import com.bytedance.lark.pb.basic.v1.StatusEffectiveInterval
import com.bytedance.lark.pb.basic.v1.TimeFormat
import com.ss.android.lark.pb.entities.StatusEffectiveInterval as ServerStatusEffectiveInterval
import com.ss.android.lark.pb.entities.TimeFormat as ServerTimeFormat

/** Copies the times and the end flag; the time format goes through the central converter. */
class EffectiveIntervalConverter {

    fun convert(interval: StatusEffectiveInterval) = ServerStatusEffectiveInterval.Builder()
            .start_time(interval.start_time)
            .end_time(interval.end_time)
            .is_show_end_time(interval.is_show_end_time)
            .time_format(interval.time_format?.let {
                ProtoConverter.convert<TimeFormat, ServerTimeFormat>(it)
            })
            .build()
}
