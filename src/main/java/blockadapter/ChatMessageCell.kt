/*
 * Builds a markdown text view for a message box, fills it with the message content on bind, and
 * routes taps and long presses to the optional handler.
 */
package blockadapter

import android.view.View
import android.view.ViewGroup
import app.cell.CellState
import app.chat.actionbar.BaseCompositeTextCell
import app.chat.block.LongClickHandler
import chat.cell.MessageCellState
import com.valreria.evdanix.chat.layout.holder.helper.LongClickSource
import com.valreria.evdanix.view.textview.impl.CustomMarkdownTextView

/** The body of a message's box: its text, whose clicks and long clicks go to [interactionHandler]. */
class ChatMessageCell(
    val matchParentWidth: Boolean,
    val order: Int,
    private val interactionHandler: LongClickHandler? = null,
) : BaseCompositeTextCell.Component {
    override fun createView(box: ViewGroup): View = CustomMarkdownTextView(box.context).apply {
        // A tap hands the view to the handler as its long-click view.
        setOnClickListener { interactionHandler?.setLongClickView(it) }
        setOnLongClickListener {
            interactionHandler?.performLongClick(it, null, LongClickSource.TEXT)
            // The long press counts as consumed only when a handler took it.
            interactionHandler != null
        }
    }

    /**
     * State that is not a MessageCellState, or has no message, gives null markdown.
     */
    override fun bind(view: View, state: CellState, position: Int) {
        (view as CustomMarkdownTextView).setMarkdown((state as? MessageCellState)?.message?.content)
    }
}
