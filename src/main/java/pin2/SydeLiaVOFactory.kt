/*
 * Wraps any CaltaZo in an UnknownPin under its pin id, without checks; its build declares a
 * non-null PinVO return type.
 */
package pin2

import chat.pin4.CaltaZo
import chat.pin5.UnknownPin
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinVO
import app.chat.pin2.PinVoBuilder

class SydeLiaVOFactory : PinVoBuilder {
    override fun build(caltaZo: CaltaZo, transContext: UrlPreviewComponentFactory.TransContext): PinVO {
        return UnknownPin(caltaZo.getPinId(), caltaZo)
    }
}
