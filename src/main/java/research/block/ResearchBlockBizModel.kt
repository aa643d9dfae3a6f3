/*
 * Wraps a message block that carries a deep-research payload, so the block framework can compare,
 * name and type it. Two nodes count as the same block only when their research payloads have equal
 * hash codes.
 */
package research.block

import app.block5.BlockNode
import com.valreria.evdanix.chat.solvenia.view.SolveNiaBlockTypes
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block

/**
 * Block node for a deep-research block. Its type id comes from SolveNiaBlockTypes.
 */
class ResearchBlockBizModel(message: Message, block: Block): BlockNode(message, block) {
    override fun isSameBlock(other: BlockNode?): Boolean {
        if (other == null) return false

        val currentBlockHash = block.content?.researchBlock?.hashCode()
        val otherBlockHash = other.block.content?.researchBlock?.hashCode()

        // When neither block has a research payload, both hashes are null, so the two compare
        // equal.
        return currentBlockHash == otherBlockHash
    }

    override fun getTypeName(): String {
        return "ResearchBlockBizModel"
    }

    override fun getBlockType(): Int {
        return SolveNiaBlockTypes.researchBlockType()
    }
}
