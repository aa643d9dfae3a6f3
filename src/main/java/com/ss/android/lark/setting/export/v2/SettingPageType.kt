/*
 * Three page kinds a plug-in can target, as a plain enum without logic.
 */
package com.ss.android.lark.setting.export.v2

/** The settings pages that plug-ins add rows to. */
enum class SettingPageType {
    COMMON_SETTING,
    EFFICIENCY_SETTING,
    SYSTEM_SETTING
}
