package com.ss.android.lark.time.format.common

import java.util.Locale

/** The locales times are formatted in. */
object TimeLocale {
    /** The locale's language and country alone (its variant and extensions dropped); null stays null. */
    @JvmStatic
    fun normalize(locale: Locale?): Locale? = locale?.let { Locale(it.language, it.country) }
}
