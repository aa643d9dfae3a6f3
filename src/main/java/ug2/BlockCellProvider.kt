/*
 * Turns accepted messages into BlockCellState for transformer type 44.
 */
package ug2

import chat.cell.MessageCellState
import chat.cell.StateTransformer
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.MessageStatus
import com.valreria.im.bean.message.isNewStyleMessage
import com.valreria.platform.spi.IAIChatService

class BlockCellProvider : StateTransformer {

  override val transformerType: Int = 44

  /**
   * All three must hold: new style, not invisible, and no loading type from IAIChatService;
   * failing any one rejects the message.
   */
  override fun accepts(message: Message): Boolean {
    return message.isNewStyleMessage &&
        message.messageStatus != MessageStatus.MessageStatus_INVISIBLE &&
        IAIChatService.getLoadingType(message) == null
  }

  override fun transform(message: Message): MessageCellState {
    return BlockCellState(message)
  }
}
