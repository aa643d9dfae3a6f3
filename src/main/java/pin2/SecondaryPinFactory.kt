/*
 * Wraps any CaltaZo in a ChatTopNoticePin under its pin id, without checking type or payload and
 * without using transContext.
 */
package pin2

import chat.pin4.CaltaZo
import chat.pin5.ChatTopNoticePin
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinVO
import app.chat.pin2.PinVoBuilder

class SecondaryPinFactory : PinVoBuilder {
    override fun build(caltaZo: CaltaZo, transContext: UrlPreviewComponentFactory.TransContext): PinVO? {
        return ChatTopNoticePin(caltaZo.getPinId(), caltaZo)
    }
}
