package languageprovider

import java.util.Locale

/** The language the program shows. */
interface LanguageProvider {
    fun getLanguageSetting(): Locale

    /** The language as a code such as "en" or "zh-CN". */
    fun getLanguageCode(): String
}
