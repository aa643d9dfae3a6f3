/*
 * Routes click and long-press events for a BlockCell's message to text click and long-press
 * helpers. bindCell attaches the cell and its box once the box is created. setData replaces the
 * conversation host, message and adapter on every bind, so the handlers act on the latest message.
 * Until setData supplies a message, long clicks do nothing.
 */
package ug2

import android.view.View
import app.chat.actionbar.MessageActionHelper
import app.chat.block.LongClickHandler
import app.menu5.ClickTarget
import chat.longpress.TextCellLongClickProcessor
import chat.longpress.TextClickComponent
import com.valreria.evdanix.chat.api.MessageAdapter2
import com.valreria.evdanix.chat.component.cvs.ChatConversationHost
import com.valreria.evdanix.chat.layout.holder.helper.LongClickSource
import com.valreria.evdanix.chat.layout.item.LimitedWidthBox
import com.valreria.evdanix.view.textview.impl.CustomMarkdownTextView
import com.valreria.im.bean.bot.BotModel
import com.valreria.im.bean.message.Message

class BlockInteractionHandler: LongClickHandler {

  private val longClickHelper = TextCellLongClickProcessor()

  private var clickHelper = TextClickComponent()

  private var cvsComponent: ChatConversationHost? = null

  private var message: Message? = null

  private var chatApi: MessageAdapter2? = null

  private var layoutItem: LimitedWidthBox? = null

  override fun setLongClickView(view: View?) {
    // Forwards a click with the current message; a view that is not a CustomMarkdownTextView is
    // passed as null.
    clickHelper.onClick(message, view as? CustomMarkdownTextView)
  }

  override fun performLongClick(
    view: View?,
    clickTarget: ClickTarget?,
    source: LongClickSource
  ) {
    val msg = message ?: return
    // Long-press stops here when the doc permission check bans the message.
    if (MessageActionHelper.isDocPermissionBanned(msg)) return
    longClickHelper.performLongClick(
      message = msg,
      bot = cvsComponent?.botModel ?: BotModel(message?.senderId ?: ""),
      view = view as? CustomMarkdownTextView,
      clickTarget = clickTarget ?: layoutItem,
      adapter = chatApi,
      source = source
    )
  }

  fun bindCell(cell: BlockCell, layout: LimitedWidthBox?) {
    this.layoutItem = layout
    longClickHelper.host = cell
    clickHelper.bind(cell, layout)
  }

  fun setData(cvsComponent: ChatConversationHost?, message: Message?, chatApi: MessageAdapter2? ) {
    this.cvsComponent = cvsComponent
    this.message = message
    this.chatApi = chatApi
  }
}
