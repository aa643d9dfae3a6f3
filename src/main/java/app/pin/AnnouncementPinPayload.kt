/*
 * Holds a pin's link preview hang point, which may be null and can be replaced after construction
 * through setHangPoint.
 */
package app.pin

import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinPayload
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.preview.PinUrlPreviewHangPoint

/** A group announcement pin's payload: the announcement's link preview. */
class AnnouncementPinPayload(
    private var hangPoint: PinUrlPreviewHangPoint?
) : PinPayload() {
    fun getHangPoint(): PinUrlPreviewHangPoint? = hangPoint

    fun setHangPoint(hangPoint: PinUrlPreviewHangPoint?) {
        this.hangPoint = hangPoint
    }
}
