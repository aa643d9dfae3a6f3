/*
 * Describes a rich-media related-video block to the block framework, taking its type from
 * SolveNiaBlockTypes and its id from the block's id or an empty string.
 */
package relatedvideo

import app.block5.BlockNode
import com.valreria.evdanix.chat.solvenia.view.SolveNiaBlockTypes
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block

class RelatedVideoBizModel(message: Message, block: Block): BlockNode(message, block) {
    override fun getTypeName(): String ="RelatedVideoBlockBizModel"

    private val bizType: Int = SolveNiaBlockTypes.relatedVideoBlockType()

    private val blockId6: String = block.getBlockId() ?: ""

    override fun isSameBlock(other: BlockNode?): Boolean {
        other ?: return false
        val selfVideo = block.getContent()?.getRichMediaBlock()
        val otherVideo = other.block.getContent()?.getRichMediaBlock()
        // Equal when the scene, the creation count and the creations hash all match; if neither
        // block has rich-media content, both sides are null and the result is true.
        return selfVideo?.scene == otherVideo?.scene &&
                selfVideo?.creations?.size == otherVideo?.creations?.size &&
                (selfVideo?.creations?.hashCode() == otherVideo?.creations?.hashCode())
    }

    override fun getBlockType(): Int {
        return bizType
    }

    override fun getBlockId3(): String {
        return blockId6
    }
}
