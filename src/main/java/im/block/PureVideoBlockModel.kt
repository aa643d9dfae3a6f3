package im.block

import app.block5.BlockNode
import com.valreria.evdanix.chat.solvenia.view.SolveNiaBlockTypes
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block

/** A message block that shows only videos (a search's video results); same block when its videos are. */
class PureVideoBlockModel(message: Message, block: Block) : BlockNode(message, block) {
    override fun getTypeName(): String = "PureVideoBlockModel"

    override fun getBlockType(): Int = SolveNiaBlockTypes.pureVideoBlockType()

    override fun isSameBlock(other: BlockNode?): Boolean {
        other ?: return false
        return block.content?.richMediaBlock?.creations == other.block.content?.richMediaBlock?.creations
    }
}
