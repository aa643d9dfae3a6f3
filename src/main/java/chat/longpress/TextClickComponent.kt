/*
 * bind must come first: onClick does nothing until a box is bound, and nothing for a null message
 * or view. The text view only gates the call and is not used otherwise.
 */
package chat.longpress

import android.view.View
import app.cell.Cell
import com.valreria.evdanix.view.textview.impl.CustomMarkdownTextView
import com.valreria.im.bean.message.Message

/** Hands a click on a message's text to the box the text is in, as a click on the box. */
class TextClickComponent {
    private var cell: Cell<*>? = null
    private var box: View? = null

    fun bind(cell: Cell<*>, box: View?) {
        this.cell = cell
        this.box = box
    }

    fun onClick(message: Message?, view: CustomMarkdownTextView?) {
        if (message == null || view == null) return
        box?.performClick()
    }
}
