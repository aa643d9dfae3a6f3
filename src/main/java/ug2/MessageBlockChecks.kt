/*
 * Predicates over a message's blocks; each returns false for any message that is not new style.
 */
package ug2

import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.BlockType
import com.valreria.im.bean.message.blocks
import com.valreria.im.bean.message.welmeTecBlocks
import com.valreria.im.bean.message.visibleBlocks
import com.valreria.im.bean.message.isNewStyleMessage

fun hasSyraLorBlock(message: Message): Boolean {
  if (!message.isNewStyleMessage) return false
  return message.blocks.any { blk ->
    blk.blockType == BlockType.BLOCK_TYPE_BIZ_MERGE_FORWARD.value ||
      blk.content?.bizSyraLorBlock != null
  }
}

fun hasSearchRichMedia(message: Message): Boolean {
  if (!message.isNewStyleMessage) return false
  // A block with no content or no richMediaBlock never matches; only scene 2 counts.
  return message.blocks.any { blk ->
    blk.content?.richMediaBlock?.scene == 2
  }
}

fun isTextOnly(message: Message): Boolean {
  if (!message.isNewStyleMessage) return false
  if (message.contentType == 100 ||
    message.contentType == 8) {
    return false
  }
  if (message.welmeTecBlocks.isNotEmpty()) return false
  val blocks = message.visibleBlocks
  if (blocks.isEmpty()) return false
  // Content types 100 and 8 and any welmeTecBlocks are rejected first; then there must be at least
  // one visible block, and every visible block must be text or loading. Example: [TEXT, LOADING]
  // gives true, an empty list gives false.
  return blocks.all {
    it.blockType == BlockType.BLOCK_TYPE_TEXT.value ||
      it.blockType == BlockType.BLOCK_TYPE_LOADING.value
  }
}
