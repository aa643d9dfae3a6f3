package com.ss.android.lark.setting.page.content.common.statistics

import eventsink.EventSink
import org.koin.java.KoinJavaComponent

/** The settings pages' analytics: which page was opened, to the program's [EventSink]. */
object SettingStatistics {
    private const val EVENT_SETTING_CLICK = "setting_main_click"

    fun recordOpenCommonSetting() = send("common_setting")

    fun recordOpenLanguageSetting() = send("language_setting")

    private fun send(target: String) {
        KoinJavaComponent.getOrNull<EventSink>(EventSink::class.java)
            ?.sendEvent(EVENT_SETTING_CLICK, mapOf("click" to target, "target" to "none"))
    }
}
