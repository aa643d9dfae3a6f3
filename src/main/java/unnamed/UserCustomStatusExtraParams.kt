/*
 * Holds fixed string constants for analytics events about a user's custom status. Click and Target
 * supply only a value, through ClickParams and TargetParams. Every other enum implements
 * HitPointParam and pairs a value with a key. The key defaults to one string shared by all of that
 * enum's entries, so StatusCard.REST reads as key "status_card" with value "rest". No state or
 * call order is involved; callers just pick an entry.
 */
package unnamed

import analytics.ClickParams
import analytics.HitPointParam
import analytics.TargetParams

/**
 * Acts only as a namespace with no members of its own, so callers write, for example,
 * UserCustomStatusExtraParams.Click.SAVE.
 */
class UserCustomStatusExtraParams {
    /**
     * Each entry's constructor string overrides ClickParams.value, and this enum declares no key.
     */
    enum class Click(override val value: String) : ClickParams {
        ALL_STATUS("all_status"),
        CHANGE_STATUS("change_status"),
        ADD_STATUS("add_status"),
        MORE_SETTING("more_setting"),
        MORE("more"),
        MORE_STATUS("more_status"),
        //Status图标
        STATUS_ICON("status_icon"),
        // 删除状态
        DELETE_STATUS("delete_status"),
        UP("up"),
        // 其他时间
        OTHER_TIME("other_time"),
        // 取消
        CANCEL("cancel"),
        // 保存
        SAVE("save"),
        // 返回
        BACK("back"),
        // 使用固定时间
        FIXED_TIME("fixed_time"),
        // 自定义时间
        CUSTOMIZED_TIME("customized_time"),
        // 打开
        OPEN("open"),
        // 删除
        DELETE("delete"),
        // 个人状态
        PERSONAL_STATUS("personal_status"),
        CHANGE_STATUS_NAME("change_status_name"),
        // 更换emoji
        CHANGE_EMOJI("change_emoji"),
    }

    enum class Target(override val value: String) : TargetParams {
        // 设置更改时间页展示
        SETTING_PERSONAL_STATUS_TIME_CHANGE_VIEW("setting_personal_status_time_change_view"),
        // 设置状态详情点击弹框
        SETTING_PERSONAL_STATUS_DETAIL_CHANGE_CONFIRM_VIEW("setting_personal_status_detail_change_confirm_view"),
        // 设置个人状态
        SETTING_PERSONAL_STATUS_VIEW("setting_personal_status_view"),
        // 暂无
        NONE("none"),
        // 设置更改页浮层展示
        SETTING_PERSONAL_STATUS_FLOAT_VIEW("setting_personal_status_float_view"),
        // 设置创建更改页展示
        SETTING_PERSONAL_STATUS_ADD_CHANGE_VIEW("setting_personal_status_add_change_view"),
        // 设置状态详情展示
        SETTING_PERSONAL_STATUS_DETAIL_VIEW("setting_personal_status_detail_view")
    }

    /**
     * No entry passes a key, so all five entries report under "status_card". An entry could
     * override that default by passing a second argument.
     */
    enum class StatusCard(override val value: String, override val key: String = "status_card") : HitPointParam{
        // 自定义
        CUSTOMIZED("customized"),
        // 休息
        REST("rest"),
        // 勿扰
        DO_NOT_DISTURB("do_not_disturb"),

        IN_HOLIDAY("in_holiday"),

        IN_MEETING("in_meeting")
    }

    /**
     * The meeting, holiday and calendar enums share the same two value strings but have distinct
     * keys, so only the key tells them apart in an event.
     */
    enum class MeetingAutomaticStatus(override val value: String, override val key: String = "meeting_automatic_status") : HitPointParam {
        // 自动
        AUTOMATIC("automatic"),
        // 非自动
        NONAUTOMATIC("nonautomatic")
    }
    enum class HolidayAutomaticStatus(override val value: String, override val key: String = "holiday_automatic_status")  : HitPointParam{
        // 非自动
        NONAUTOMATIC("nonautomatic"),
        // 自动
        AUTOMATIC("automatic")
    }
    enum class CalendarAutomaticStatus(override val value: String, override val key: String = "calendar_automatic_status") : HitPointParam {
        // 非自动
        NONAUTOMATIC("nonautomatic"),
        // 自动
        AUTOMATIC("automatic")

    }
    /**
     * Unlike the three enums above, the values here are "auto" and "nonauto" rather than
     * "automatic" and "nonautomatic".
     */
    enum class AutomaticStatus(override val value: String, override val key: String = "automatic_status") : HitPointParam {
        // 自动
        AUTO("auto"),
        // 非自动
        NONAUTO("nonauto")
    }

    enum class ShowStatus(override val value: String, override val key: String = "show_status") : HitPointParam {
        NARROW("narrow"),
        WIDE("wide")
    }

    enum class PageType(override val value: String, override val key: String = "page_type") : HitPointParam {
        CHANGE("change"),
        CREATE("create")
    }

    enum class NotificationStatus(override val value: String, override val key: String =  "notification_status") : HitPointParam {
        MUTE("mute"),
        UNMUTE("unmute")
    }

    /**
     * The values are the strings "true" and "false", not Kotlin booleans.
     */
    enum class IsStatusOn(override val value: String, override val key: String = "is_status_on") :  HitPointParam {
        TRUE("true"),
        FALSE("false")
    }

    enum class Status(override val value: String, override val key: String = "status") : HitPointParam {
        ON("on"),
        OFF("off")
    }

    /**
     * Timed values are minute counts as strings, so HOUR_2 is "120" (2 × 60). TONIGHT has no fixed
     * length and carries a word instead of a number.
     */
    enum class IconDuration(override val value: String, override val key: String = "icon_duration") : HitPointParam {
        // 30 分钟
        MINUTE("30"),
        // 1小时
        HOUR_1("60"),
        // 2小时
        HOUR_2("120"),
        // 4小时
        HOUR_4("240"),
        // 今晚
        TONIGHT("tonight")
    }
}
