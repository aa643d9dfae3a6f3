package com.bytedance.ee.bear.contract

import app.runtime2.AppContextHolder

/** The documents' display language: the language of the app's current locale (e.g. "zh", "ja", "en"). */
class LanguageProvider {
    fun getLanguageTag(): String = AppContextHolder.application.resources.configuration.locales[0].language
}
