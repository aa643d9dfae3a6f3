/*
 * Wraps a message block whose content holds a processing status text and an icon with light and
 * dark URLs. It exposes the text as the label and the theme-matching URL as the formatted label.
 */
package quickreply.thinking

import app.block5.BlockLabelSource
import app.block5.BlockNode
import com.valreria.evdanix.chat.solvenia.view.SolveNiaBlockTypes
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block
import com.valreria.im.bean.message.block.MiveRaContent

class QuickReplyThinkingBizModel(
    message: Message,
    block: Block,
    val content: MiveRaContent
) : BlockNode(message, block), BlockLabelSource {
    override fun getBlockType(): Int = SolveNiaBlockTypes.BlockTypes.quickReplyThinkingType()
    override fun getTypeName(): String = "QuickReplyThinkingBlockBizModel"

    /**
     * A null status text becomes an empty label.
     */
    override fun getLabel(): String = content.processingStatusText?:""

    /**
     * A missing icon, or a missing URL for the chosen theme, yields an empty string.
     */
    override fun formatLabel(isDarkMode: Boolean): String {
        return if (isDarkMode) {
            content.icon?.urlDark
        } else {
            content.icon?.urlLight
        } ?: ""
    }

    override fun isSameBlock(other: BlockNode?): Boolean {
        if (other !is QuickReplyThinkingBizModel) {
            return false
        }
        // The finish flag is compared along with content, so a block that only switches from
        // running to finished still counts as changed.
        return this.content == other.content && this.block.isFinish == other.block.isFinish
    }

}
