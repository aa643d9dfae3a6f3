package sectionlist

import com.valreria.chat.search.api.model.SectionItemData
import com.valreria.chat.search.api.model.SectionViewType
import com.valreria.common_ui.view.BindingViewHolder
import com.valreria.utils.isNotNullOrEmpty
import sectionbinding.TimeBinding

/**
 * Time header rows; they set no click listener.
 */
class TimeViewHolder(private val binding: TimeBinding) :
    BindingViewHolder(binding), SectionBinder {
    companion object {
        fun getViewType() = SectionViewType.TIME
    }

    override fun bind(data: SectionItemData, listener: SectionClickListener) {
        if (data.viewType != getViewType()) {
            return
        }
        // An empty name keeps the previous title of a recycled holder.
        if (data.sectionName.isNotNullOrEmpty()) {
            binding.title.text = data.sectionName
        }
    }
}
