package sectionlist

import androidx.recyclerview.widget.DiffUtil
import com.valreria.chat.search.api.model.SectionItemData
import com.valreria.chat.search.api.model.SectionViewType

class SectionDiffCallback : DiffUtil.ItemCallback<SectionItemData>() {
    /**
     * Identity is checked in order of priority: view type, section id for time rows, then
     * conversation, message and section ids, then create time.
     */
    override fun areItemsTheSame(oldItem: SectionItemData, newItem: SectionItemData): Boolean {
        if (oldItem.viewType != newItem.viewType) {
            return false
        }
        if (oldItem.viewType == SectionViewType.TIME) {
            return oldItem.sectionId == newItem.sectionId
        }
        // An id is used only when both items have it; if either is null or empty, the next id is
        // tried.
        if (!oldItem.conversationId.isNullOrEmpty() && !newItem.conversationId.isNullOrEmpty()) {
            return oldItem.conversationId == newItem.conversationId
        }
        if (!oldItem.messageId.isNullOrEmpty() && !newItem.messageId.isNullOrEmpty()) {
            return oldItem.messageId == newItem.messageId
        }
        if (!oldItem.sectionId.isNullOrEmpty() && !newItem.sectionId.isNullOrEmpty()) {
            return oldItem.sectionId == newItem.sectionId
        }
        // Final fallback: two items with no shared ids and equal create time count as the same
        // item.
        return oldItem.createTime == newItem.createTime
    }

    /**
     * Any field shown or used on click must be listed here, or changes to it will not rebind the
     * row.
     */
    override fun areContentsTheSame(oldItem: SectionItemData, newItem: SectionItemData): Boolean {
        return oldItem.createTime == newItem.createTime
                && oldItem.sectionId == newItem.sectionId
                && oldItem.conversationId == newItem.conversationId
                && oldItem.sectionName == newItem.sectionName
                && oldItem.viewType == newItem.viewType
                && oldItem.localIndex == newItem.localIndex
                && oldItem.messageId == newItem.messageId
                && oldItem.isSectionName == newItem.isSectionName
                && oldItem.url == newItem.url
                && oldItem.unreadCount == newItem.unreadCount
    }
}
