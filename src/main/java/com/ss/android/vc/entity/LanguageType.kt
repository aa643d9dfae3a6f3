package com.ss.android.vc.entity

/** A language of interpretation: its key, with the names it is shown under. */
data class LanguageType(
    val languageType: String? = null,
    val despI18nKey: String? = null,
    val iconStr: String? = null,
)
