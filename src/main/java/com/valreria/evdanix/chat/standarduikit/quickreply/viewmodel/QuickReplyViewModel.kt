/*
 * Keeps the last bound replies and listener. The view's model and its click handling both read
 * that state, so bind must come first or they see no replies.
 */
package com.valreria.evdanix.chat.standarduikit.quickreply.viewmodel

/** What the quick reply view shows: one button label a reply. */
class QuickReplyUiModel(val labels: List<String>)

/** Holds a message's quick replies and who is told of a pick; builds what the view shows. */
class QuickReplyViewModel {
    private var data: QuickReplyVMData? = null
    private var listener: QuickReplyItemListener? = null

    fun bind(data: QuickReplyVMData, listener: QuickReplyItemListener?) {
        this.data = data
        this.listener = listener
    }

    fun buildUiModel(): QuickReplyUiModel = QuickReplyUiModel(data?.replies.orEmpty())

    /** Tells the listener of the reply at the clicked index, from the data bound at click time. */
    fun getClickListener(): (Int) -> Unit = { index ->
        val current = data
        if (current != null && index in current.replies.indices) {
            // The data is read at click time: with the replies Yes and No, index 1 reports No, and
            // after a rebind to a single reply the same index does nothing.
            listener?.onQuickReplyClick(current.messageId, index, current.replies[index])
        }
    }
}
