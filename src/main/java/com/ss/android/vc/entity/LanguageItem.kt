package com.ss.android.vc.entity

/** A language the meeting's AI interpretation can speak: its id and the name shown for it. */
data class LanguageItem(
    val id: String,
    val name: String = id
) {
    /** The language's type, as the meeting names its languages: its id. */
    fun getLanguageType(): String = id
}
