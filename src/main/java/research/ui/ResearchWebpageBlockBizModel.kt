/*
 * Wraps a research webpage block of a message as a BlockNode. It reports a fixed view type taken
 * from SolveNiaBlockTypes and decides sameness by comparing the hash codes of the webpage content.
 */
package research.ui

import app.block5.BlockNode
import com.valreria.evdanix.chat.solvenia.view.SolveNiaBlockTypes
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block

class ResearchWebpageBlockBizModel(message: Message, block: Block) :
    BlockNode(message, block) {

    /**
     * Read once when each instance is constructed.
     */
    private val viewType = SolveNiaBlockTypes.getResearchWebpageType()

    override fun isSameBlock(other: BlockNode?): Boolean {
        // A null other is never the same, but two blocks that both lack webpage content compare
        // equal because both hashes are null.
        if (other == null) return false
        val currentContent = block.content?.getResearchWebpageBlock()
            ?.hashCode()
        val otherContent = other.getBlock().content?.getResearchWebpageBlock()
            ?.hashCode()
        return currentContent == otherContent
    }

    override fun getTypeName(): String {
        return "ResearchWebpageBlockBizModel"
    }

    override fun getBlockType(): Int {
        return viewType
    }
}
