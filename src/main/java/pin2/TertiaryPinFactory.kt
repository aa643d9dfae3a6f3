/*
 * Wraps any CaltaZo in a MessagePin under its pin id, without checking type or payload and without
 * using transContext.
 */
package pin2

import chat.pin4.CaltaZo
import chat.pin5.MessagePin
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinVO
import app.chat.pin2.PinVoBuilder

class TertiaryPinFactory : PinVoBuilder {
    override fun build(caltaZo: CaltaZo, transContext: UrlPreviewComponentFactory.TransContext): PinVO? {
        return MessagePin(caltaZo.getPinId(), caltaZo)
    }
}
