package chat.cell

import com.valreria.im.bean.message.Message

/**
 * The state that a chat list cell is drawn from: the message it shows and where it sorts among
 * the cells of that message.
 */
open class MessageCellState(private val message: Message) {
    open fun computeSortIndex(): Int = 0
}
