/*
 * Holds the chat block config and a last-shown message id that the view model writes on bind. host
 * is looked up on each read and is null when there is no config.
 */
package com.valreria.evdanix.chat.standarduikit.search.vm

import app.chat.block.BlockDetailConfig
import app.chat.block.BlockHost

/**
 * What a pure video card's view model takes from the chat page: the page ([host], from the block
 * list's config) and the id of the message it last showed, so a rebind of the same message keeps
 * its player.
 */
class PureVideoVMDependency(private val blockDetailConfig: BlockDetailConfig?) {
    var lastMessageId: String? = null
        private set

    val host: BlockHost?
        get() = blockDetailConfig?.host

    fun updateLastMessageId(messageId: String?) {
        lastMessageId = messageId
    }

    fun resetLastMessageId() {
        lastMessageId = null
    }
}
