/*
 * Wraps one message; equality, hash and string form depend only on that message.
 */
package ug2

import chat.cell.MessageCellState
import com.valreria.evdanix.chat.bean.isOwnedByCurrentUser
import com.valreria.im.bean.message.Message
import com.ss.android.ugc.bytex.kt_intermediate.lib.CheckNpe
import java.util.Objects

class BlockCellState(
  private val cellMessage: Message
) : MessageCellState(cellMessage) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BlockCellState) return false
    return CheckNpe.checkEqual(other.keyValues, keyValues)
  }

  override fun hashCode(): Int {
    return Objects.hash(*keyValues)
  }

  override fun toString(): String {
    return CheckNpe.toStringFormat("BlockCellState:%s", *keyValues)
  }

  /**
   * Content type 8 gives 3 regardless of owner; type 100 or another user's message gives 0; any
   * other owned message gives 1. BlockCellMatcher then scores these 4, 1 or 2.
   */
  override fun computeSortIndex() = when {
    cellMessage.contentType == 8 -> 3
    cellMessage.contentType == 100 ||
      !cellMessage.isOwnedByCurrentUser -> 0
    else -> 1
  }

  /**
   * Rebuilt on each read; equals, hashCode and toString all use it, so they stay consistent.
   */
  private val keyValues
    get() = arrayOf(cellMessage)
}
