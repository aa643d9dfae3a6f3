package com.ss.android.vc.meeting.module.chat.translate

import com.ss.android.vc.meeting.module.chat.LanguageInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The user's translation settings for meeting chat: whether messages are translated as they come,
 * into which language, and the languages on offer.
 */
object TranslateSettingService {
    @Volatile
    private var autoTranslate = false

    @Volatile
    private var targetLanguageKey: String? = null

    private val supportedLanguages = CopyOnWriteArrayList<LanguageInfo>()

    @JvmStatic
    fun isAutoTranslateEnabled(): Boolean = autoTranslate

    @JvmStatic
    fun setAutoTranslateEnabled(enabled: Boolean) {
        autoTranslate = enabled
    }

    /** The key of the language messages are translated into; null until the user picks one. */
    @JvmStatic
    fun getTargetLanguageKey(): String? = targetLanguageKey

    @JvmStatic
    fun setTargetLanguageKey(key: String?) {
        targetLanguageKey = key
    }

    @JvmStatic
    fun getSupportedLanguages(): List<LanguageInfo> = supportedLanguages.toList()

    @JvmStatic
    fun setSupportedLanguages(languages: List<LanguageInfo>) {
        supportedLanguages.clear()
        supportedLanguages.addAll(languages)
    }
}
