/*
 * Turns a CaltaZo of type ANNOUNCEMENT_PIN that carries an AnnouncementPinPayload into an
 * AnnouncementPin, with a URL preview component built by UrlPreviewComponentFactory from the
 * payload's hang point.
 */
package pin2

import app.pin.AnnouncementPinPayload
import chat.pin4.CaltaZo
import chat.pin6.AnnouncementPin
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinType
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinVO
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.preview.PinUrlPreviewHangPoint
import app.chat.pin2.PinVoBuilder

class AnnouncementPinFactory : PinVoBuilder {
    fun getPinType(): PinType {
        return PinType.ANNOUNCEMENT_PIN
    }

    override fun build(caltaZo: CaltaZo, transContext: UrlPreviewComponentFactory.TransContext): PinVO? {
        // A type mismatch or a different payload class yields null, not an exception.
        if (caltaZo.type != getPinType()) {
            return null
        }
        val payload = caltaZo.payload
        if (payload !is AnnouncementPinPayload) {
            return null
        }
        val announcementPinPayload = payload
        // The component is built from the hang point as it stands, before the next two lines
        // replace it with a PinUrlPreviewHangPoint made from it; a null hang point gives a null
        // component and stays null.
        val createUrlPreviewComponent = UrlPreviewComponentFactory.createUrlPreviewComponent(announcementPinPayload.getHangPoint(), transContext)
        val hangPoint = announcementPinPayload.getHangPoint()
        announcementPinPayload.setHangPoint(if (hangPoint != null) PinUrlPreviewHangPoint(hangPoint) else null)
        return AnnouncementPin(caltaZo.getPinId(), caltaZo, createUrlPreviewComponent)
    }
}
