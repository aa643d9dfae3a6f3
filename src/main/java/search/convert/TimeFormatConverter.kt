package search.convert

import com.bytedance.lark.pb.basic.v1.TimeFormat as RustTimeFormat
import com.ss.android.lark.pb.entities.TimeFormat as ServerTimeFormat
import com.ss.android.lark.pb.entities.TimeFormat.StartEndLayout as ServerStartEndLayout
import com.ss.android.lark.pb.entities.TimeUnit as ServerTimeUnit

class TimeFormatConverter {

    /**
     * time_unit and start_end_layout are bridged by their numeric values through the server enums'
     * fromValue, and a null source enum leaves the field null. is_show_to_others is copied as is.
     */
    fun convert(format: RustTimeFormat) = ServerTimeFormat
            .Builder()
            .time_unit(format.time_unit?.value?.let { unitValue -> ServerTimeUnit.fromValue(unitValue) })
            .start_end_layout(format.start_end_layout?.value?.let { layoutValue -> ServerStartEndLayout.fromValue(layoutValue) })
            .is_show_to_others(format.is_show_to_others)
            .build()
}
