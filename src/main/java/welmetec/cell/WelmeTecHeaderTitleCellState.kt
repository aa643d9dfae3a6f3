/*
 * Holds a header title cell's display flags along with the message and component info it was built
 * from. The two comparisons differ in reach: isContentSame checks only the four flags, while
 * equals and hashCode both go through toValueArray, cover all six values and so stay consistent
 * with each other.
 */
package welmetec.cell

import chat.message.ChatMessageItem
import com.valreria.evdanix.chat.bean.hasSpecialTag
import com.valreria.evdanix.chat.cell.ComponentCellStateType
import com.valreria.evdanix.chat.list.cell.text.cells.base.BaseTextCell
import com.valreria.evdanix.chat.list.cell.text.cells.base.CellComponentInfo
import com.valreria.im.bean.message.Message
import com.valreria.platform.service.ApmServiceProxy
import com.valreria.utils.logger.FLogger
import java.util.Objects

class WelmeTecHeaderTitleCellState(
    private val useSubscribedColor: Boolean = false,
    private val boxType: Int = 0,
    private val isVisible: Boolean = true,
    private val isDeepThinking: Boolean = false,
    private var currentMessage: Message,
    private var componentInfo: CellComponentInfo
) : BaseTextCell(currentMessage) {

    override fun getStateType(): ComponentCellStateType = ComponentCellStateType.DEEP_THINK_HEADER_TITLE_CELL

    override fun getMessage(): Message = currentMessage

    override fun setMessage(message: Message) {
        currentMessage = message
    }

    override fun getState(): CellComponentInfo = componentInfo

    /**
     * Always returns 0, whatever the message carries.
     */
    override fun computeSortIndex(): Int {
        getMessage().hasSpecialTag()
        return 0
    }

    override fun toString(): String {
        // The six placeholders line up with the six entries of toValueArray, in the same order.
        return "DeepThinkHeaderTitleCellState:%s,%s,%s,%s,%s,%s".format(*toValueArray())
    }

    /**
     * Leaves out the message and component info, so two states for different messages with equal
     * flags count as the same content.
     */
    private fun isSameContent(other: WelmeTecHeaderTitleCellState): Boolean {
        return try {
            this.isDeepThinking == other.isDeepThinking
                    && this.useSubscribedColor == other.useSubscribedColor
                    && this.isVisible == other.isVisible
                    && this.boxType == other.boxType
        } catch (e: Exception) {
            FLogger.e("WelmeTecContentCellState", "messageSame e=${e.message}")
            ApmServiceProxy.ensureNotReachHere(e)
            false
        }
    }

    override fun isContentSame(item: ChatMessageItem): Boolean {
        // An item of any other type never counts as the same content.
        return if (item is WelmeTecHeaderTitleCellState) {
            isSameContent(item)
        } else {
            false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelmeTecHeaderTitleCellState) {
            return false
        }
        // Compares element by element, so the two messages and component infos must also be equal
        // under their own equals.
        return other.toValueArray().contentEquals(toValueArray())
    }

    override fun hashCode(): Int {
        return Objects.hash(*toValueArray())
    }

    /**
     * Single source for equals, hashCode and toString; adding a field here changes all three
     * together.
     */
    private fun toValueArray() = arrayOf<Any?>(
        useSubscribedColor, boxType, isVisible, isDeepThinking,
        currentMessage, componentInfo
    )
}
