/*
 * Copies the sharing flag, page id and page number of a vc_whiteboard page message into a new
 * WhiteboardPage2; null input yields null.
 */
package whiteboard.convert

import whiteboard.WhiteboardPage2

class LegacyWhiteboardPageConverter {
    fun convert(pb: com.ss.android.lark.pb.vc_whiteboard.WhiteboardPage?) : WhiteboardPage2? {
        if (pb == null) {
            return null
        }
        return WhiteboardPage2().also {
            it.isSharing = pb.mis_sharing
            it.pageId = pb.mpage_id
            it.pageNum = pb.mpage_num
        }
    }
}
