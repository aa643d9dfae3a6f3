/*
 * Reads a message's block list as new-style content and sorts the blocks by their BlockType value
 * into the thinking part and the shown blocks, with a test for summary-only content.
 */
package com.valreria.im.bean.message

import com.valreria.im.bean.message.block.Block
import com.valreria.im.bean.message.block.BlockType

/** A message that comes in blocks (new style) rather than as a single content. */
val Message.isNewStyleMessage: Boolean
    get() = blockList != null

/**
 * Empty for an old-style message, so the filters below need no null checks.
 */
val Message.blocks: List<Block>
    get() = blockList ?: emptyList()

/** The blocks of the answer's thinking part. */
val Message.welmeTecBlocks: List<Block>
    get() = blocks.filter { it.blockType == BlockType.BLOCK_TYPE_WELME_TEC.value }

/** The blocks the message's cell shows: known types, the thinking part aside. */
val Message.visibleBlocks: List<Block>
    get() = blocks.filter {
        // Blocks of unknown type are left out as well as thinking ones.
        it.blockType != BlockType.BLOCK_TYPE_UNKNOWN.value && it.blockType != BlockType.BLOCK_TYPE_WELME_TEC.value
    }

/** A message whose shown blocks are all summaries or tool results. */
fun Message.isSummaryAndToolResultStyle(): Boolean {
    val shown = visibleBlocks
    // isNotEmpty comes first because all is true for an empty list, so a message with only
    // thinking blocks answers false.
    return shown.isNotEmpty() && shown.all {
        it.blockType == BlockType.BLOCK_TYPE_SUMMARY.value || it.blockType == BlockType.BLOCK_TYPE_TOOL_RESULT.value
    }
}
