package sectionlist

import com.valreria.chat.search.api.model.SectionItemData

/**
 * Called with the row item that was tapped.
 */
interface SectionClickListener {
    fun onClick(data: SectionItemData)
}
