/*
 * Carries a reference cell's search references together with its message and component info. The
 * comparisons work at two depths: isContentSame looks only at the message id and the number of
 * references, while equals and hashCode use the full reference list, message and component info.
 */
package welmetec.cell

import chat.message.ChatMessageItem
import com.valreria.evdanix.chat.bean.hasSpecialTag
import com.valreria.evdanix.chat.cell.ComponentCellStateType
import com.valreria.evdanix.chat.list.cell.text.cells.base.BaseTextCell
import com.valreria.evdanix.chat.list.cell.text.cells.base.CellComponentInfo
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.Reference

class WelmeTecReferenceCellState(
    private val searchReferences: List<Reference>? = null,
    private var currentMessage: Message,
    private var componentInfo: CellComponentInfo
) : BaseTextCell(currentMessage) {

    override fun getStateType(): ComponentCellStateType =
        ComponentCellStateType.DEEP_THINK_REFERENCE_CELL

    override fun getMessage(): Message = currentMessage

    override fun setMessage(message: Message) {
        currentMessage = message
    }

    override fun getState(): CellComponentInfo = componentInfo

    override fun computeSortIndex(): Int {
        getMessage().hasSpecialTag()
        return 0
    }

    override fun toString(): String {
        return "WelmeTecReferenceCellState(searchReference=$searchReferences, message=$currentMessage, componentInfo=$componentInfo)"
    }

    /**
     * True only when both items are this type, share a messageId and have equal reference counts.
     * For example, two lists of 3 different references match; null against an empty list compares
     * null with 0 and fails; two null lists match.
     */
    private fun isSameReferenceList(other: ChatMessageItem?, newItem: ChatMessageItem?): Boolean {
        val old = other as? WelmeTecReferenceCellState
        val new = newItem as? WelmeTecReferenceCellState
        return old != null && new != null && old.getMessage().messageId == new.getMessage().messageId &&
                old.searchReferences?.size == new.searchReferences?.size
    }

    /**
     * Any item that is not a WelmeTecReferenceCellState is treated as different content.
     */
    override fun isContentSame(item: ChatMessageItem): Boolean {
        return isSameReferenceList(this, item)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelmeTecReferenceCellState) return false

        // List inequality compares element by element, unlike the size-only check in
        // isSameReferenceList.
        if (searchReferences != other.searchReferences) return false
        if (currentMessage != other.currentMessage) return false
        if (componentInfo != other.componentInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplies by 31 over the same three fields that equals compares, so equal states hash
        // alike; a null list contributes 0.
        var result = searchReferences?.hashCode() ?: 0
        result = 31 * result + currentMessage.hashCode()
        result = 31 * result + componentInfo.hashCode()
        return result
    }
}
