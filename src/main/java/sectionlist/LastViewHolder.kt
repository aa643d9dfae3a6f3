package sectionlist

import com.valreria.chat.search.api.model.SectionItemData
import com.valreria.chat.search.api.model.SectionViewType
import com.valreria.common_ui.view.BindingViewHolder
import sectionbinding.LastBinding

/**
 * Marks the end of the list; it has no item data to show.
 */
class LastViewHolder(private val binding: LastBinding) :
    BindingViewHolder(binding), SectionBinder {
    companion object {
        fun getViewType() = SectionViewType.LAST
    }

    override fun bind(data: SectionItemData, listener: SectionClickListener) {

    }
}
