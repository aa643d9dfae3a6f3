/*
 * Pairs a nullable settings string with a required calendar webinar configuration.
 */
package vc.config2

import com.bytedance.lark.pb.calendar.v1.CalendarEventWebinarConf

data class VcConfigData(
    val vcSettingData: String?,
    val eventWebinarConf: CalendarEventWebinarConf
)
