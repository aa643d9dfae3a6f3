/*
 * register appends, and getCellProviderFactories hands out the live list, not a copy.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory

import app.callback2.ChatMessageListener
import app.list.model.ChatContext2
import java.util.concurrent.CopyOnWriteArrayList

/** The cells that other modules register for their own message contents, in registration order. */
class CellProviderRegistry {
    /** Makes the cell of one content class. */
    interface Factory {
        val messageClass: Class<*>

        fun createCell(chatContext: ChatContext2, callbackHub: ChatMessageListener?): MessageCell
    }

    /**
     * Copy-on-write, so a registration on one thread while another iterates neither throws nor
     * shows a half-made change.
     */
    private val factories = CopyOnWriteArrayList<Factory>()

    fun register(factory: Factory) {
        // Duplicates are not filtered; a factory registered twice appears twice.
        factories.add(factory)
    }

    fun getCellProviderFactories(): List<Factory> = factories
}
