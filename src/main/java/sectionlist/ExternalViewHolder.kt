package sectionlist

import com.valreria.chat.search.api.model.SectionItemData
import com.valreria.chat.search.api.model.SectionViewType
import com.valreria.common_ui.view.BindingViewHolder
import com.valreria.utils.isNotNullOrEmpty
import sectionbinding.ItemBinding

/**
 * Same layout as normal rows but no unread badge.
 */
class ExternalViewHolder(private val binding: ItemBinding) :
    BindingViewHolder(binding), SectionBinder {
    companion object {
        fun getViewType() = SectionViewType.EXTERNAL
    }

    override fun bind(data: SectionItemData, listener: SectionClickListener) {
        // Guards against rebinding a recycled holder with a row of another type.
        if (data.viewType != getViewType()) {
            return
        }
        // With an empty name the earlier title and click listener remain from the last bound item.
        if (data.sectionName.isNotNullOrEmpty()) {
            binding.title.text = data.sectionName
            binding.root.setOnClickListener {
                listener.onClick(data)
            }
        }
    }
}
