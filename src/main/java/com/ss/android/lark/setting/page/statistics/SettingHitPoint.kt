package com.ss.android.lark.setting.page.statistics

/** The settings' analytics values. */
object SettingHitPoint {
    /** Where the network diagnosis was opened from, as its page reports it ("source_type"). */
    enum class NetworkSourceType(val value: String) {
        SETTING("setting"),
        APP_LINK("applink")
    }
}
