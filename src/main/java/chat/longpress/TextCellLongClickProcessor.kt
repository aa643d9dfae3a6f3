/*
 * performLongClick needs both an anchor and a text, or it returns without opening a menu. It
 * closes any menu it opened before and builds a new one; the dismiss listener clears menu when
 * that menu closes.
 */
package chat.longpress

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.PopupMenu
import app.cell.Cell
import app.menu5.ClickTarget
import com.valreria.evdanix.chat.api.MessageAdapter2
import com.valreria.evdanix.chat.layout.holder.helper.LongClickSource
import com.valreria.evdanix.view.textview.impl.CustomMarkdownTextView
import com.valreria.im.bean.bot.BotModel
import com.valreria.im.bean.message.Message

/**
 * Opens a text message's menu on a long click: anchored at the text that was pressed, or else at
 * the box it was pressed in; its one action copies the message's text.
 */
class TextCellLongClickProcessor {
    /** The cell the processor serves. */
    var host: Cell<*>? = null

    /** The menu open now, if any. */
    var menu: PopupMenu? = null
        private set

    fun performLongClick(
        message: Message,
        bot: BotModel,
        view: CustomMarkdownTextView?,
        clickTarget: ClickTarget?,
        adapter: MessageAdapter2?,
        source: LongClickSource
    ) {
        // A click target counts only if it is itself a View.
        val anchor: View = view ?: (clickTarget as? View) ?: return
        // The markdown view's content comes first; if the view is null or returns null, the
        // message's content is used.
        val text = view?.getMarkdownContent() ?: message.content ?: return
        menu?.dismiss()
        menu = PopupMenu(anchor.context, anchor).apply {
            // Inside apply, this.menu is the PopupMenu's Menu, not the processor's field; that is
            // why the dismiss listener uses the qualified name.
            this.menu.add(android.R.string.copy).setOnMenuItemClickListener {
                val clipboard = anchor.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The bot's id becomes the clip's label; returning true marks the item click as
                // handled.
                clipboard.setPrimaryClip(ClipData.newPlainText(bot.botId, text))
                true
            }
            setOnDismissListener { this@TextCellLongClickProcessor.menu = null }
            show()
        }
    }
}
