package sectionlist

import com.valreria.chat.search.api.model.SectionItemData

/**
 * Rows that bind data; holders not implementing it are skipped.
 */
interface SectionBinder {
    fun bind(data: SectionItemData, listener: SectionClickListener)
}
