/*
 * Builds an Android LocaleList from each item's locale, in list order, then either wraps it in a
 * LocaleSpan or sets it on a text view; nothing is kept between calls.
 */
package text.spans

import android.os.LocaleList
import android.text.style.LocaleSpan
import text.android.LocaleAwareTextView
import locale.LocaleItemList

object LocaleSpanHelper {
    fun toLocaleSpan(locales: LocaleItemList): Any {
        // The spread passes the mapped locales as LocaleList's varargs, so the first item becomes
        // the most preferred locale.
        val localeList = LocaleList(*locales.map { it.locale }.toTypedArray())
        return LocaleSpan(localeList)
    }

    fun applyTextLocales(textView: LocaleAwareTextView, locales: LocaleItemList) {
        val localeList = LocaleList(*locales.map { it.locale }.toTypedArray())
        textView.setTextLocales(localeList)
    }
}
