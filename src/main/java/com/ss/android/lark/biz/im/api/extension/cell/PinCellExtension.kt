/*
 * Lets another module add its own rows to the pin list. It maps message types to view type codes
 * of its own and claims the view types it draws. Its UI type says how it builds them.
 */
package com.ss.android.lark.biz.im.api.extension.cell

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.bucket.PinItem
import app.widget2.ItemHolderFactory
import card.CardDataSource2
import com.ss.android.lark.chat.entity.message.Message

/**
 * A kind of pin row that another module adds to the pin list: the message types it shows (under
 * its own view type codes) and the cells it makes for them.
 */
interface PinCellExtension {
    /** The view type code of each message type this extension shows. */
    fun getMessageTypeMap(): Map<Message.Type, Int>

    /** Whether this extension draws rows of this view type in a list of this kind. */
    fun isMatch(itemType: Int, viewType: Int): Boolean

    /**
     * The UI type picks the create method: createViewHolder for PIN_CELL_CUSTOMIZE, and
     * createContentView for PIN_CELL_CONTENT.
     */
    fun getCellUiType(): PinCellUIType

    /** The whole row's holder factory (PIN_CELL_CUSTOMIZE); null to leave the row to the next extension. */
    fun createViewHolder(
        context: Context,
        presenter: CardDataSource2<PinItem>
    ): ItemHolderFactory<PinItem, out RecyclerView.ViewHolder>? = null

    /** The content view that the common frame holds (PIN_CELL_CONTENT). */
    fun createContentView(context: Context, presenter: CardDataSource2<PinItem>): View
}
