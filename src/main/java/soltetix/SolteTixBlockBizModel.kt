/*
 * Models one message block for the block framework and identifies it by the loading block inside
 * its content, while its type name is fixed and its block type comes from SolveNiaBlockTypes.
 */
package soltetix

import app.block5.BlockNode
import com.valreria.evdanix.chat.solvenia.view.SolveNiaBlockTypes
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block
import com.valreria.im.bean.message.block.LoadingBlock

class SolteTixBlockBizModel(data: Message, block: Block) : BlockNode(data, block) {

    override fun isSameBlock(bizModel: BlockNode?): Boolean {
        val loadingBlock: LoadingBlock? = getBlock().content?.loadingBlock
        var loadingBlock2: LoadingBlock? = null
        if (bizModel != null) {
            val block: Block? = bizModel.getBlock()
            if (block != null) {
                val content = block.content
                if (content != null) {
                    loadingBlock2 = content.loadingBlock
                }
            }
        }
        // Compared with ==, so a model without a loading block matches a null bizModel or another
        // model that also lacks one.
        return loadingBlock == loadingBlock2
    }

    override fun getTypeName(): String {
        return "SolteTixBlockBizModel"
    }

    override fun getBlockType(): Int {
        return SolveNiaBlockTypes.instance.getSolteTixBlockType()
    }
}
