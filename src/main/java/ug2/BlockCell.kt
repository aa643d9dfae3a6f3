/*
 * Builds a composite text cell around a LimitedWidthBox, with reply header, message, event monitor
 * and answer-action components added in createBoxView. Fragment-level dependencies are looked up
 * through RecyclerFragmentUtils the first time they are read, then reused. createBoxView stores
 * the box and binds it to the shared BlockInteractionHandler. afterBind then resizes that box and
 * gives the handler the current message, so width updates only take effect once the box exists.
 * filterSlots adjusts the slot list and always appends one shared bottom slot.
 */
package ug2

import android.content.Context
import android.view.View
import app.chat.actionbar.BaseCompositeTextCell
import app.monitor.AbstractEventMonitor
import app.meltedor.MelteDorData
import app.cell.CellState
import chat.titlebar.ChatTitleBarStateProvider
import chat.view.MessageListState2
import com.valreria.evdanix.chat.ChatParam
import com.valreria.evdanix.chat.bean.isSharePicMode
import com.valreria.evdanix.chat.cell.slot.MessageBottomExtSlotCell
import com.valreria.evdanix.chat.cell.slot.MessageInboxRightRegenForImmerseSlotCell
import com.valreria.evdanix.chat.cell.slot.MessageSlotCell
import com.valreria.evdanix.chat.cell.slot.RetrySlotCell
import com.valreria.evdanix.chat.component.cvs.ChatConversationHost
import com.valreria.evdanix.chat.layout.item.BaseBubbleLayout
import com.valreria.evdanix.chat.layout.item.LimitedWidthBox
import com.valreria.evdanix.chat.list.cell.text.components.bottom.actionbar.AnswerActionComponent
import com.valreria.evdanix.chat.list.cell.text.components.top.reply.ReplyHeaderComponent
import com.valreria.im.bean.message.Message
import blockadapter.ChatMessageCell
import message.list.RecyclerFragmentUtils

class BlockCell : BaseCompositeTextCell<BlockCellState>() {

  /**
   * Set only by createBoxView; while null, updateBoxState and onRecycled leave the box untouched.
   */
  private var layoutItem: LimitedWidthBox? = null

  private val chatContextLazy: Lazy<MessageListState2?> = lazy {
    RecyclerFragmentUtils.findFragmentComponent(this, MessageListState2::class.java)
  }

  /**
   * One handler per cell, shared by the ChatMessageCell component and the box; it keeps the
   * message from the most recent bind.
   */
  private val interactionHandler = BlockInteractionHandler()

  /**
   * Built once and reused, so every filterSlots call appends the same instance and onVisibility
   * forwards to that same object.
   */
  private val defaultSlotLazy = lazy {
    MessageBottomExtSlotCell()
  }

  private val chatParamLazy: Lazy<ChatParam?> = lazy {
    RecyclerFragmentUtils.findFragmentPlugin(this, ChatParam::class.java)
  }

  private val messageSettingsLazy = lazy {
    RecyclerFragmentUtils.findFragmentPlugin(this, MelteDorData::class.java)
  }

  private val cvsComponentLazy = lazy {
    RecyclerFragmentUtils.findFragmentComponent(this, ChatConversationHost::class.java)
  }

  /**
   * Width depends on share-picture mode and on select mode; if no MessageListState2 is found, the
   * list counts as not selecting.
   */
  private fun updateBoxState(message: Message) {
    layoutItem?.updateWidth(
      isSharePicMode(message),
      chatContext?.isInSelectMode == true
    )
  }

  override fun onVisibility(
    isFirstVisible: Boolean,
    show: Boolean,
    fullyVisible: Boolean,
    visibility: Float
  ) {
    super.onVisibility(isFirstVisible, show, fullyVisible, visibility)
    defaultSlot.onVisibilityChanged(isFirstVisible)
  }

  override fun afterBind(itemView: View, state: BlockCellState, index: Int) {
    // Width is applied before the base bind, and the handler gets the message after it, so later
    // clicks act on this message.
    updateBoxState(state.message)
    super.afterBind(itemView, state, index)
    interactionHandler.setData(
      cvsComponent,
      state.message,
      chatApi = RecyclerFragmentUtils.findAdapter(this)
    )
  }

  override fun createBoxView(context: Context, boxType: Int): BaseBubbleLayout {
    addComponent(ReplyHeaderComponent(true, 0))
    addComponent(
      ChatMessageCell(
        false,
        10,
        interactionHandler = interactionHandler
      ),
    )
    addComponent(
      AbstractEventMonitor(
        true,
        90
      )
    )
    addComponent(AnswerActionComponent(true, 100))
    // The settings' picked colour wins; only when it is null does this fall back to
    // selectionLimit, and only if the adapter is a ChatTitleBarStateProvider, otherwise null.
    val bgPickedColor = messageSettings?.bgPickedColor
      ?: (recyclerView?.adapter as? ChatTitleBarStateProvider)?.selectionLimit
    return LimitedWidthBox(context).apply {
      this.immerseBgColor = bgPickedColor
      // Only an explicit true turns this on; a missing ChatParam gives false.
      this.useSubscribedColor = chatParam?.isUseSubscribedColor == true
      this.boxType = boxType
      // Binding here gives the handler this box as its fallback click target and gives its helpers
      // the cell.
      interactionHandler.bindCell(this@BlockCell, this)
      layoutItem = this
    }
  }

  override fun onRecycled() {
    super.onRecycled()
    // Recycling resets both disable flags to false, so a reused box starts with background and
    // width updates enabled.
    layoutItem?.setupDisableBoxBackground(false)
    layoutItem?.setupDisableUpdateBoxWidth(false)
  }

  override fun filterSlots(
    type: Int,
    slots: MutableList<MessageSlotCell<out CellState>>
  ): MutableList<MessageSlotCell<out CellState>> {
    // For any type other than 1, and only when a picked colour is set, retry and regen slots are
    // removed and one new regen slot is added, so it is never duplicated. Example: [Retry, Regen,
    // X] becomes [X, Regen, default].
    if (type != 1) {
      messageSettings?.bgPickedColor?.let {
        slots.removeAll {
          it.isPlainSlot()
        }
        slots.removeAll {
          it.isRegenSlot()
        }
        slots.add(MessageInboxRightRegenForImmerseSlotCell())
      }
    }
    // Appended for every type, including 1.
    slots.add(defaultSlot)
    return slots
  }

  /**
   * These delegates read the Lazy fields declared above them, which are already initialised by
   * then; each lookup runs on first read.
   */
  private val messageSettings by messageSettingsLazy

  private val cvsComponent by cvsComponentLazy

  private val chatParam by chatParamLazy

  private val chatContext by chatContextLazy

  private val defaultSlot by defaultSlotLazy

  /**
   * Matches the exact class, so subclasses of RetrySlotCell are kept.
   */
  private fun MessageSlotCell<*>.isPlainSlot() = this.javaClass == RetrySlotCell::class.java

  private fun MessageSlotCell<*>.isRegenSlot() =
    this.javaClass == MessageInboxRightRegenForImmerseSlotCell::class.java
}
