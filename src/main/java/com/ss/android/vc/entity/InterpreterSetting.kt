package com.ss.android.vc.entity

/**
 * A meeting interpreter's setting: the two languages the interpreter works between, the one being
 * interpreted into now, and whether the interpreter has confirmed the assignment.
 */
data class InterpreterSetting(
    var firstLanguage: LanguageType? = null,
    var secondLanguage: LanguageType? = null,
    var interpretingLanguage: LanguageType? = null,
    var confirmStatus: Int = 0,
    var userId: String? = null,
)
