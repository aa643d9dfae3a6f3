/*
 * Receives the card-tap and fold-toggle events that FileOperatePresenter's action callbacks
 * forward.
 */
package valreria.fileop

import com.valreria.im.bean.message.Message

interface FileOperateCallback {
    fun onCardClick(message: Message?, card: String?, position: Int)
    fun onExpandToggled()
}
