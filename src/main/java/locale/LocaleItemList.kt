package locale

import java.util.Locale

/** One locale of a text's locale list. */
data class LocaleItem(val locale: Locale)

/** The locales of a text, the preferred one first. */
class LocaleItemList(items: List<LocaleItem>) : List<LocaleItem> by items
