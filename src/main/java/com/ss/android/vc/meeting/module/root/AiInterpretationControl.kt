/*
 * What other meeting modules ask of AI interpretation: whether it is enabled, to open its panel,
 * and which language is current and which is chosen.
 */
package com.ss.android.vc.meeting.module.root

import com.ss.android.vc.entity.LanguageItem

/** The meeting's AI interpretation: whether it is on, its panel and the languages chosen. */
interface AiInterpretationControl {
    fun isInterpretationEnabled(): Boolean

    /** Opens the interpretation panel; [from] names where it was opened (for the analytics). */
    fun openPanel(from: String)

    /** The language the interpretation speaks now. */
    val currentLanguageItem: LanguageItem

    /** The language the user picked, or null before they pick one. */
    val selectedLanguageItem: LanguageItem?
}
