/*
 * Wraps one message's research-progress block as a block node. It names its type and block type
 * id, and decides when an updated block counts as the same one.
 */
package app.chat.textblock

import app.block5.BlockNode
import com.valreria.evdanix.chat.solvenia.view.SolveNiaBlockTypes
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block

/** Block node for a deep research's progress block. */
class ResearchProcessBlockBizModel(message: Message, block: Block) : BlockNode(message, block) {

    /** Blocks match when they carry the same progress (by hash; none on both sides matches too). */
    override fun isSameBlock(other: BlockNode?): Boolean {
        // A missing node never matches, even when this block has no progress.
        if (other == null) return false
        return block.content?.getResearchProcessBlock()?.hashCode() ==
            other.block.content?.getResearchProcessBlock()?.hashCode()
    }

    override fun getTypeName(): String = "ResearchProcessBlockBizModel"

    override fun getBlockType(): Int = SolveNiaBlockTypes.researchProcessBlockType()
}
