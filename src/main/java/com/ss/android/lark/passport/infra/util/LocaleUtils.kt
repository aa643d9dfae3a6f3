/*
 * Holds the three Chinese locales that the language choices tell apart, and normalizes language
 * codes.
 */
package com.ss.android.lark.passport.infra.util

import java.util.Locale

/** The locales the passport's language choices tell apart. */
object LocaleUtils {
    /**
     * Locale.SIMPLIFIED_CHINESE is zh_CN.
     */
    @JvmField
    val CHINA: Locale = Locale.SIMPLIFIED_CHINESE

    /** Traditional Chinese as Hong Kong writes it. */
    @JvmField
    val TRADITIONAL_CHINESE: Locale = Locale("zh", "HK")

    /** Traditional Chinese as Taiwan writes it. */
    @JvmField
    val TRADITIONAL_CHINESE_TW: Locale = Locale.TRADITIONAL_CHINESE

    /** The locale's language code ("en", "ja", ...); "in" stays "in" for Indonesian, as Android names it. */
    @JvmStatic
    fun getLanguageCode(locale: Locale?): String {
        // A null locale yields an empty string.
        val language = locale?.language.orEmpty()
        // Indonesian can arrive as "id"; it is mapped to "in" so both spellings give one code,
        // e.g. Locale("id") yields "in".
        return if (language == "id") "in" else language
    }
}
