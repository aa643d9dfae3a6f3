/*
 * Wraps a message and block as a node of the real-name-verified block type. isSameBlock returns
 * false for every other node, so no two nodes are ever treated as the same block.
 */
package realname

import app.block5.BlockNode
import com.valreria.evdanix.chat.solvenia.view.SolveNiaBlockTypes
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block

class RealNameVerifiedBlockModel(message: Message, block: Block) : BlockNode(message, block) {
    override fun isSameBlock(otherBlockBizModel: BlockNode): Boolean = false

    override fun getTypeName(): String {
        return "RealNameVerifiedBlockBizModel"
    }

    override fun getBlockType(): Int {
        return SolveNiaBlockTypes.BlockTypes.getRealNameVerifiedType()
    }
}
