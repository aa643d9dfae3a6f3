/*
 * Checks a language code against the fixed set given at construction. A null code is never
 * supported, and matching is exact and case-sensitive.
 */
package com.valreria.platform.service

/** The voice settings: a mixed voice may be edited when its language is one of [languages]. */
class VoiceSettings(private val languages: Set<String>) {
    fun isLanguageSupported(languageCode: String?): Boolean = languageCode != null && languageCode in languages
}
