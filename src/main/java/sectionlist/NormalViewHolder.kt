package sectionlist

import com.valreria.chat.search.api.model.SectionItemData
import com.valreria.chat.search.api.model.SectionViewType
import com.valreria.common_ui.view.BindingViewHolder
import com.valreria.utils.isNotNullOrEmpty
import sectionbinding.ItemBinding

class NormalViewHolder(private val binding: ItemBinding) :
    BindingViewHolder(binding), SectionBinder {
    companion object {
        fun getViewType() = SectionViewType.NORMAL
    }

    override fun bind(data: SectionItemData, listener: SectionClickListener) {
        if (data.viewType != getViewType()) {
            return
        }
        if (data.sectionName.isNotNullOrEmpty()) {
            binding.title.text = data.sectionName
            binding.root.setOnClickListener {
                listener.onClick(data)
            }
        }
        // A badge appears only for conversation rows with a positive unread count; everything else
        // is reset to 0 so recycled rows clear.
        if (data.conversationId.isNullOrBlank() || data.unreadCount <= 0) {
            binding.badge.setBadgeCount(0)
        } else {
            binding.badge.setBadgeCount(data.unreadCount)
        }
    }
}
