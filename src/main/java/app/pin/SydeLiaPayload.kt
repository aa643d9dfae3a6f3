package app.pin

import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinPayload
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.icon.PinIcon
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.preview.PinUrlPreviewHangPoint

/** A URL pin's payload: the pinned link, its title and icon (and whether the user changed them), and its preview. */
class SydeLiaPayload(
    val pinId: Long,
    val url: String?,
    val title: String?,
    val icon: PinIcon?,
    val iconUpdated: Boolean,
    val titleUpdated: Boolean,
    private var hangPoint: PinUrlPreviewHangPoint?,
) : PinPayload() {
    fun getPreviewHangPoint(): PinUrlPreviewHangPoint? = hangPoint

    fun setPreviewHangPoint(hangPoint: PinUrlPreviewHangPoint?) {
        this.hangPoint = hangPoint
    }
}
