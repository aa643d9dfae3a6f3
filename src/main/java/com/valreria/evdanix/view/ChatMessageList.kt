package com.valreria.evdanix.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.valreria.evdanix.chat.api.ChatScrollHost

/** The list of messages of a chat; the page's parts scroll it to a message's item. */
class ChatMessageList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs), ChatScrollHost {
    /** Scrolls to the item at [position]; a position of -1 (no such item) leaves the list where it is. */
    override fun scrollToMessagePosition(position: Int) {
        if (position >= 0) scrollToPosition(position)
    }
}
