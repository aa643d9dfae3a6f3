/*
 * Builds a WhiteboardInfo entity from the v1 protobuf message, handing the sharer, settings and
 * each page to their own converters; null input yields null.
 */
package whiteboard.convert

import com.ss.android.vc.entity.whiteboard.WhiteboardInfo
import user.ByteviewUserConverter

class WhiteboardInfoConverter {
    fun convert(pb: com.ss.android.lark.pb.videoconference.v1.WhiteboardInfo?) : com.ss.android.vc.entity.whiteboard.WhiteboardInfo? {
        if (pb == null) {
            return null
        }
        return com.ss.android.vc.entity.whiteboard.WhiteboardInfo().also {
            it.whiteboardId = pb.whiteboard_id.toString()
            it.sharer = ByteviewUserConverter().convert(pb.sharer)
            it.whiteboardIsSharing = pb.whiteboard_is_sharing
            it.whiteboardSettings = WhiteboardSettingsConverter().convert(pb.whiteboard_settings)
            // An absent list leaves pages unassigned, and pages that convert to null are dropped.
            pb.pages?.let { pages ->
                it.pages = pages.mapNotNull { page ->
                    WhiteboardPageConverter().convert(page)
                }
            }
            // ExtraInfo carries only the watermark flag and is set only when extra info exists.
            pb.extra_info?.let { extraInfo ->
                it.extraInfo = WhiteboardInfo.ExtraInfo(extraInfo.sharer_watermark_open)
            }
        }
    }
}
