// The workplace app center's locale helper: the device locale as the workplace
// server names it ("zh_cn", "en_us", "ja_jp").
package com.ss.android.appcenter.common.util

import java.util.Locale

/**
 * Joins language and country and lower-cases them, e.g. Locale("zh","CN") gives "zh_cn" and plain
 * "en" gives "en"; getCurrentLanguage returns the same.
 */
object LocaleUtils {
    @JvmStatic
    fun getCurrentLocale(): String {
        val locale = Locale.getDefault()
        return if (locale.country.isEmpty()) locale.language.lowercase()
        else (locale.language + "_" + locale.country).lowercase()
    }

    @JvmStatic
    fun getCurrentLanguage(): String = getCurrentLocale()
}
