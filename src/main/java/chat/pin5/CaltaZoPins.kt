/*
 * Each class wraps a CaltaZo and its id as a PinVO. Only the entrance pin overrides pinType; the
 * others keep whatever PinVO gives.
 */
package chat.pin5

import chat.pin4.CaltaZo
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinType
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinVO

/** The top bar's "add a pin" entry. */
class CaltaZoEntrancePin(pinId: Long, pinData: CaltaZo) : PinVO(pinId, pinData) {
    /**
     * Always ADD, whatever type pinData carries.
     */
    override val pinType: PinType
        get() = PinType.ADD
}

/** A pin shown as a top notice of the chat. */
class ChatTopNoticePin(pinId: Long, pinData: CaltaZo) : PinVO(pinId, pinData)

/** A pinned message. */
class MessagePin(pinId: Long, pinData: CaltaZo) : PinVO(pinId, pinData)

/** A pin of a type this client does not know. */
class UnknownPin(pinId: Long, pinData: CaltaZo) : PinVO(pinId, pinData)
