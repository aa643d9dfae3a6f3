/*
 * Callback through which language dialogs report language or auto-translate changes.
 */
package vc.subtitle.callback

import app.videochat.entity.LanguageDescriptionEntity

interface LanguageListener {
    fun onLanguageChanged(language: LanguageDescriptionEntity)

    fun onAutoTranslateChanged(autoTranslate: Boolean)
}
