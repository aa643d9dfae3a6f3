/*
 * Callback for a chosen subtitle language; it is Serializable so it can travel inside a Bundle.
 */
package com.ss.android.vc.meeting.module.subtitle.setting.language

import java.io.Serializable

/** Told the subtitle language chosen; handed to the page in its arguments. */
interface ILanguageChangedListener : Serializable {
    fun onLanguageChanged(language: String)
}
