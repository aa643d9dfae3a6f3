package sketch

import com.ss.android.vc.entity.VideoChat
import com.ss.vc.core.inmeeting.module.sketch.action.SketchMode

/**
 * The meeting's whiteboard (sketch) client as the sketch module drives it: one client at a time,
 * set up with initClient and torn down with destroyClient; events go to the listener.
 */
interface ChatConfig {
    fun initClient(chatId: String?, userId: String?, deviceId: Int, streamTag: VideoChat?)
    fun setListener(callback: WhiteboardListener?)
    fun setDrawEnable(enable: Boolean)
    fun enableSketch(passive: String?)
    fun sendSyncData(data: ByteArray)
    fun setEraserTarget(eraseAll: Boolean)
    fun setWbSize(width: Int, height: Int)
    fun setCometSendInterval(interval: Int)
    fun resetSyncDataHandler()
    fun handleShapeIdAck(ids: Array<String?>)
    fun refreshRenderView()
    fun undo()
    fun setGrootOpen(open: Boolean)
    fun isWbInitialized(): Boolean
    fun applySketchMode(mode: SketchMode, selectedColor: Int, actionColor: Int, selectedTextSize: Float)
    fun setFittingAlgorithm(useB: Boolean)
    fun setSketchTransferMode(byVideo: Boolean)
    fun setSendSyncDataInterval(interval: Int)
    fun setRenderView(renderView: Any?)
    fun destroyClient()
}
