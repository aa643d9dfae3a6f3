/*
 * Copies the sharing flag, page id and page number of a v1 page message into a new
 * WhiteboardPage2; null input yields null.
 */
package whiteboard.convert

import whiteboard.WhiteboardPage2

class WhiteboardPageConverter {
    fun convert(pb: com.ss.android.lark.pb.videoconference.v1.WhiteboardPage?) : WhiteboardPage2? {
        if (pb == null) {
            return null
        }
        return WhiteboardPage2().also {
            it.isSharing = pb.is_sharing
            it.pageId = pb.page_id
            it.pageNum = pb.page_num
        }
    }
}
