package sectionlist

import com.valreria.chat.search.api.model.SectionItemData
import com.valreria.common_ui.view.BindingViewHolder
import sectionbinding.EmptyBinding

/**
 * Used for unknown or missing view types, so its binding shows no data.
 */
class EmptyViewHolder(private val binding: EmptyBinding) :
    BindingViewHolder(binding), SectionBinder {
    companion object {}

    override fun bind(data: SectionItemData, listener: SectionClickListener) {

    }
}
