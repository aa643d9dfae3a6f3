/*
 * Checks shouldFoldMessage against each fold status, using stub block nodes and stub fold states
 * instead of Android views.
 */
package unnamed

import app.block5.BlockNode
import app.zoomanim.WelmeTecFoldState
import com.valreria.evdanix.chat.bean.WelmeTecFoldStatus
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block
import com.valreria.im.bean.message.block.BlockType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WelmeTecFoldUtilsTest {
    /**
     * Builds a node for a message whose blocks have the given types in order; the node stands for
     * the first block.
     */
    private fun node(vararg types: BlockType): BlockNode {
        val blocks = types.map { type -> Block().apply { blockType = type.value } }
        return object : BlockNode(Message().apply { blockList = blocks }, blocks.first()) {
            override fun isSameBlock(other: BlockNode) = other === this
            override fun getTypeName() = "block"
            override fun getBlockType() = block.blockType
        }
    }

    /**
     * A fold state that returns the given status, which may be null.
     */
    private fun state(status: WelmeTecFoldStatus?) = object : WelmeTecFoldState {
        override fun getWelmeTecFoldStatus() = status
    }

    @Test
    fun halfFoldFoldsEveryMessageAndCompleteFoldOnlySummariesAndToolResults() {
        val text = node(BlockType.BLOCK_TYPE_TEXT)
        val summary = node(BlockType.BLOCK_TYPE_SUMMARY, BlockType.BLOCK_TYPE_TOOL_RESULT)
        // HalfFold folds even plain text. CompleteFold folds the summary and tool-result message
        // but not the text. CompleteExpand and a null status fold nothing.
        assertTrue(shouldFoldMessage(text, state(WelmeTecFoldStatus.HalfFold)))
        assertTrue(shouldFoldMessage(summary, state(WelmeTecFoldStatus.CompleteFold)))
        assertFalse(shouldFoldMessage(text, state(WelmeTecFoldStatus.CompleteFold)))
        assertFalse(shouldFoldMessage(summary, state(WelmeTecFoldStatus.CompleteExpand)))
        assertFalse(shouldFoldMessage(summary, null))
    }
}
