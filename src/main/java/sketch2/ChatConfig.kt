/*
 * Declares the operations a sketch component exposes: tool and stroke settings, sync data input,
 * display and touch flags, undo, and start, reset and release calls. Results are reported back
 * through a SketchCallback registered with setCallback.
 */
package sketch2

import com.ss.android.vc.entity.VideoChat
import com.ss.vc.core.inmeeting.module.sketch.action.SketchMode

interface ChatConfig {
    fun applySyncData(data: ByteArray?)

    /**
     * Sets the mode, color, width and alpha together in one call.
     */
    fun applyTool(mode: SketchMode, lineColor: Int, lineWidth: Int, alpha: Float)

    fun isReady(): Boolean

    fun refresh()

    fun release()

    fun reset()

    fun setCallback(sketchCallback: SketchCallback)

    fun setCanvasSize(width: Int, height: Int)

    fun setEnabled(enable: Boolean)

    fun setPayload(data: Any?)

    fun setReadOnly(readOnly: Boolean)

    fun setSelectedIndex(selected: Int)

    fun setSketchId(sketchId: String)

    fun setStrokeWidth(lineWidth: Int)

    fun setSyncEnabled(isSyncEnabled: Boolean)

    fun setTouchable(touchable: Boolean)

    fun setUserIds(userIds: Array<String>)

    fun setVisible(visible: Boolean)

    /**
     * Takes the sketch's id, title and modified version along with the VideoChat it belongs to.
     */
    fun startSketch(sketchId: String, sketchTitle: String, modifiedVersion: Int, videoChat: VideoChat)

    fun undo()
}
