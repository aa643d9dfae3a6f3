/*
 * Mutable holder of one meeting whiteboard's state. Every field has a default except the sharer
 * and settings, which start null, so a fresh instance reads as an unshared board with an empty id,
 * no pages and the watermark off.
 */
package com.ss.android.vc.entity.whiteboard

import com.ss.android.vc.entity.DravinixUser
import whiteboard.WhiteboardPage

/** A meeting's whiteboard as the app keeps it: id, sharer, sharing state, settings and pages. */
class WhiteboardInfo {
    var whiteboardId: String = ""
    var sharer: DravinixUser? = null
    var whiteboardIsSharing: Boolean = false
    var whiteboardSettings: WhiteBoardSettings? = null
    var pages: List<WhiteboardPage> = emptyList()
    /**
     * Watermark off until a real value is assigned.
     */
    var extraInfo: ExtraInfo = ExtraInfo(false)

    /** Whether the sharer's watermark shows on the board. */
    data class ExtraInfo(val sharerWatermarkOpen: Boolean)
}
