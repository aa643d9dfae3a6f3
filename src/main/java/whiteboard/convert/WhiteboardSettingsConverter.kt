/*
 * Converts protobuf whiteboard settings into a WhiteBoardSettings entity, mapping the share mode
 * through its numeric value; null input yields null.
 */
package whiteboard.convert

import com.ss.android.lark.pb.videoconference.v1.WhiteboardSettings
import com.ss.android.vc.entity.whiteboard.WhiteBoardSettings
import com.ss.android.vc.entity.whiteboard.WhiteboardCanvasSize

class WhiteboardSettingsConverter {
    fun convert(pb: WhiteboardSettings?) : WhiteBoardSettings? {
        if (pb == null) {
            return null
        }
        return WhiteBoardSettings().also {
            it.shareMode = WhiteBoardSettings.ShareMode.fromValue(pb.share_mode.value)
            // Canvas size is assigned only when the message carries one, copying its height and
            // width.
            pb.canvas_size?.let { canvasSize ->
                it.canvasSize = WhiteboardCanvasSize().apply {
                    height = canvasSize.height
                    width = canvasSize.width
                }
            }
        }
    }
}
