package com.ss.android.vc.meeting.module.subtitle.setting.language

import java.io.Serializable

/** The subtitle languages offered (code to the name shown) and the one chosen. */
data class SubtitleLangSetting(
    val languages: List<Pair<String, String>>,
    val selected: String?,
) : Serializable
