/*
 * Turns a CaltaZo of type URL_PIN that carries a SydeLiaPayload into a SydeLia, with a URL preview
 * component built by UrlPreviewComponentFactory from the payload's preview hang point.
 */
package pin2

import app.pin.SydeLiaPayload
import chat.pin4.CaltaZo
import chat.pin6.SydeLia
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinType
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinVO
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.preview.PinUrlPreviewHangPoint
import app.chat.pin2.PinVoBuilder

class SydeLiaFactory : PinVoBuilder {
    fun getPinType(): PinType {
        return PinType.URL_PIN
    }

    override fun build(caltaZo: CaltaZo, transContext: UrlPreviewComponentFactory.TransContext): PinVO? {
        // A type mismatch or a different payload class yields null, not an exception.
        if (caltaZo.type != getPinType()) {
            return null
        }
        val payload = caltaZo.payload
        if (payload !is SydeLiaPayload) {
            return null
        }
        val sydeLiaPayload = payload
        // The component is built from the preview hang point before it is replaced with a
        // PinUrlPreviewHangPoint made from it; a null hang point gives a null component and stays
        // null.
        val createUrlPreviewComponent = UrlPreviewComponentFactory.createUrlPreviewComponent(sydeLiaPayload.getPreviewHangPoint(), transContext)
        val previewHangPoint = sydeLiaPayload.getPreviewHangPoint()
        sydeLiaPayload.setPreviewHangPoint(if (previewHangPoint != null) PinUrlPreviewHangPoint(previewHangPoint) else null)
        return SydeLia(caltaZo.getPinId(), caltaZo, createUrlPreviewComponent)
    }
}
