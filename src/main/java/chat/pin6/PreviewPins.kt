package chat.pin6

import chat.pin4.CaltaZo
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinVO
import preview.render.VirtualNodeView

/** A pinned link, with its URL preview card when one could be built. */
class SydeLia(pinId: Long, pinData: CaltaZo, val preview: VirtualNodeView?) : PinVO(pinId, pinData)

/** A pinned group announcement, with its URL preview card when one could be built. */
class AnnouncementPin(pinId: Long, pinData: CaltaZo, val preview: VirtualNodeView?) : PinVO(pinId, pinData)
