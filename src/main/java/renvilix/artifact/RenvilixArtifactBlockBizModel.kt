/*
 * Describes an artifact block for the block list: it reports a fixed block type and name, keeps
 * the latest visibility callback in selected, and treats two nodes as the same block only when
 * their doc blocks hash equally, this block's resource type is 15 and both selected flags agree.
 */
package renvilix.artifact

import app.block5.BlockNode
import app.block5.VisibilityListener
import com.valreria.evdanix.chat.solvenia.view.SolveNiaBlockTypes
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block

private const val NAME = "RenvilixArtifactBlockBizModel"
/**
 * Block node for a renvilix artifact; also tracks visibility so a change in on-screen state counts
 * as a different block.
 */
class RenvilixArtifactBlockBizModel(
    message: Message,
    block: Block
) : BlockNode(message, block), VisibilityListener {

    /**
     * Holds the last value passed to onVisibilityChanged; it stays false until the first callback
     * arrives.
     */
    var selected: Boolean = false
        private set

    override fun getBlockType(): Int {
        return SolveNiaBlockTypes.artifactBlockType()
    }

    override fun getTypeName(): String {
        return NAME
    }

    override fun onVisibilityChanged(visible: Boolean) {
        this.selected = visible
    }

    override fun isSameBlock(other: BlockNode?): Boolean {
        if (other == null) return false
        if (other !is RenvilixArtifactBlockBizModel) return false
        // If this block has no doc block, the resource type check sees null and the result is
        // always false; the other node's resource type is never checked.
        return block.content?.docBlock?.hashCode() ==
            other.block.content?.docBlock?.hashCode() &&
            block.content?.docBlock?.resourceType == 15 &&
            selected == other.selected
    }
}
