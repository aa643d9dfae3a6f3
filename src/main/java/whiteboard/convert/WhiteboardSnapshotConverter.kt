/*
 * Turns a vc_whiteboard snapshot into a WhiteboardUpdate holding its latest version, its snapshot
 * data as payload, its whiteboard id as session id and its converted page.
 */
package whiteboard.convert

import com.ss.android.lark.pb.vc_whiteboard.WhiteboardSnapshot
import whiteboard.WhiteboardUpdate

class WhiteboardSnapshotConverter {
    fun convert(pb: WhiteboardSnapshot?) : WhiteboardUpdate? {
        if (pb == null) {
            return null
        }
        return WhiteboardUpdate().also {
            it.version = pb.mlatest_down_version
            it.payload = pb.msnapshot_data
            it.sessionId = pb.mwhiteboard_id.toString()
            it.page = LegacyWhiteboardPageConverter().convert(pb.mpage)
        }
    }
}
