/*
 * Holds one message and its CellState for a content cell and decides when two list items show the
 * same content. isSameItem treats retryable messages as the same when their first steps carry
 * equal text tags. Other messages match when the markdown pipeline node in each state's ext map
 * matches and a field-by-field message check passes. equals, hashCode and toString all build on
 * one identity pair of message and params, and setMessage swaps the message in place.
 */
package welmetec.cell

import chat.message.ChatMessageItem
import com.valreria.evdanix.chat.bean.getSpecialTag
import com.valreria.evdanix.chat.bean.isRetryableMessage
import com.valreria.evdanix.chat.cell.ComponentCellStateType
import com.valreria.evdanix.chat.list.cell.text.cells.base.BaseTextCell
import com.valreria.evdanix.chat.list.cell.text.cells.base.CellState
import com.valreria.business.markdown.impl.widget.MarkdownCellHelper
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.getSteps
import com.valreria.platform.service.ApmServiceProxy
import com.valreria.utils.logger.FLogger
import com.ss.android.ugc.bytex.kt_intermediate.lib.CheckNpe
import java.util.Objects
import markdown.QuareTra

class WelmeTecContentCellState(
    private var message: Message,
    private val cellParams: CellState
) : BaseTextCell(message) {
    companion object

    /**
     * Called with this as h_. Only a_'s retryable flag picks the branch. A missing steps list, an
     * empty one or a first step without tags all give null, so two such messages count as the same
     * item.
     */
    private fun isSameContent(h_: WelmeTecContentCellState, a_: ChatMessageItem): Boolean {
        if (a_ !is WelmeTecContentCellState) {
            return false
        }
        // A missing key or a value of another type reads as null.
        val mDNode: QuareTra? = h_.getState().ext["pipe_line_node"] as? QuareTra
        val mDNode2: QuareTra? = a_.getState().ext["pipe_line_node"] as? QuareTra
        if (a_.getMessage().isRetryableMessage()) {
            // Retryable messages compare the text tags of their first step
            val j = h_.getMessage().getSteps()?.firstOrNull()?.textTags
            val j2 = a_.getMessage().getSteps()?.firstOrNull()?.textTags
            return j == j2
        } else if (MarkdownCellHelper.isSameNode(mDNode, mDNode2) && isMessageSame(h_.getMessage(), a_.getMessage())) {
            return true
        } else {
            return false
        }
    }

    private fun identityValues(): Array<Any?> {
        return arrayOf<Any?>(message, cellParams)
    }

    /**
     * Checks content type, message status, local status, local index, server index, section id and
     * section name in that order, returning false at the first pair that differs. Only a full
     * match returns true. For example, two messages equal in all but serverIndex stop there with
     * false.
     */
    private fun isMessageSame(message: Message, message2: Message): Boolean {
        return try {
            val contentType = message.getContentType()
            val contentType2 = message2.getContentType()
            if (contentType != contentType2) {
                return false
            }
            val messageStatusLocal = message.getMessageStatus()
            val messageStatusLocal2 = message2.getMessageStatus()
            if (messageStatusLocal != messageStatusLocal2) {
                return false
            }
            val messageStatusLocal3 = message.messageStatusLocal
            val messageStatusLocal4 = message2.messageStatusLocal
            if (messageStatusLocal3 != messageStatusLocal4) {
                return false
            }
            val localIndex = message.localIndex
            val localIndex2 = message2.localIndex
            if (localIndex != localIndex2) {
                return false
            }
            val serverIndex = message.serverIndex
            val serverIndex2 = message2.serverIndex
            if (serverIndex != serverIndex2) {
                return false
            }
            val sectionId = message.sectionId
            val sectionId2 = message2.sectionId
            if (sectionId != sectionId2) {
                return false
            }
            val sectionName = message.sectionName
            val sectionName2 = message2.sectionName
            if (sectionName == sectionName2) {
                return true
            }
            false
        } catch (e: Exception) {
            val exception = e
            FLogger.e("WelmeTecContentCellState", "messageSame e=" + exception.message)
            ApmServiceProxy.ensureNotReachHere(exception)
            false
        }
    }

    override fun isSameItem(a_: ChatMessageItem): Boolean {
        return isSameContent(this, a_)
    }

    /**
     * Every state sorts at index 0 whatever its message.
     */
    override fun computeSortIndex(): Int {
        val specialTag = getMessage().getSpecialTag()
        return 0
    }

    override fun getMessage(): Message {
        return this.message
    }

    override fun getState(): CellState {
        return this.cellParams
    }

    override fun getStateType(): ComponentCellStateType {
        return ComponentCellStateType.DEEP_THINK_CONTENT_CELL
    }

    /**
     * Replacing the message changes equals and hashCode, so a state should not be swapped while it
     * sits in a hashed collection.
     */
    override fun setMessage(message: Message) {
        this.message = message
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WelmeTecContentCellState) {
            return false
        }
        return CheckNpe.checkEqual(other.identityValues(), identityValues())
    }

    override fun hashCode(): Int {
        return Objects.hash(*identityValues())
    }

    override fun toString(): String {
        return CheckNpe.toStringFormat("WelmeTecContentCellState:%s,%s", identityValues())
    }
}
