/*
 * Exposes the chosen interpretation and subtitle languages, and whether subtitles are on, for
 * other meeting modules to read.
 */
package com.ss.android.vc.meeting.module.root

import com.ss.android.vc.entity.LanguageType

/** The meeting's interpretation and subtitle languages. */
interface LanguageControl {
    val interpretationLanguage: LanguageType

    /** The subtitles' spoken language, or null while subtitles have none set. */
    val subtitleLanguage: LanguageType?

    val isSubtitleEnabled: Boolean
}
