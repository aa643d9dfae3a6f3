/*
 * Holds a static helper that tells a message which is only a loading placeholder apart from one
 * with content.
 */
package com.valreria.platform.spi

import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.BlockType
import com.valreria.im.bean.message.blocks
import com.valreria.im.bean.message.isNewStyleMessage

/** The assistant chat's service: what it tells the cells about a message. */
interface IAIChatService {
    companion object {
        /**
         * The kind of loading placeholder [message] is (a new-style message whose blocks are all
         * still-loading ones), or null for a message with content.
         */
        fun getLoadingType(message: Message): Int? {
            val blocks = message.blocks
            // For example, a new-style message with one unfinished loading block gives the loading
            // type. Once that block finishes, or another kind of block joins it, the result is
            // null. An empty block list or an old-style message also gives null.
            val loading = message.isNewStyleMessage && blocks.isNotEmpty() &&
                blocks.all { it.blockType == BlockType.BLOCK_TYPE_LOADING.value && !it.isFinish }
            return if (loading) BlockType.BLOCK_TYPE_LOADING.value else null
        }
    }
}
