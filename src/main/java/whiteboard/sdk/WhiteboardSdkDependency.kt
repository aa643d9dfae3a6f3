/*
 * Adapts the ChatConfig interface onto the WbClientManager sketch engine and passes engine
 * callbacks back to one WhiteboardListener. initClient registers an adapter that takes bitmaps
 * from a shared Glide BitmapPool, returns displayed bitmaps to it, and forwards undo/redo and
 * sync-data notifications. The pool and the prewarmed flag are shared state. The first bitmap
 * request fills the pool with one screen-sized bitmap, and releaseRender clears the pool and
 * resets the flag once the engine is no longer initialized. Most other methods pass a setting
 * straight to WbClientManager. destroyClient stops the timer engine and tears down the engine only
 * when WbClientManager allows it.
 */
package whiteboard.sdk

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.dravinix.wb_lib.type.WbFittingAlgorithm
import com.dravinix.wb_lib.type.WbNotification
import com.dravinix.wb_lib.type.WbSketchEraserTarget
import com.dravinix.wb_lib.type.WbSketchTransferMode
import com.dravinix.wb_lib.type.WbSyncDataType
import com.dravinix.wb_lib.type.WbTool
import com.ss.android.lark.monitor.callback.DevicePerfManager
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.dependency.AppContextProvider
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.multi.whiteboard.WhiteBoardBitmapPoolFactory
import com.ss.android.vc.meeting.module.multi.whiteboard.WhiteBoardLogger
import com.ss.android.vc.usercomponent.ForegroundUser
import com.ss.android.vc.wb.adapter.client.WbAdapterClient
import com.ss.android.vc.wb.adapter.client.WbClientManager
import com.ss.android.vc.wb.adapter.client.WbTimerEngine
import com.ss.android.vc.wb.adapter.view.WbRenderView
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.module.sketch.action.SketchMode
import view.ApiProxy
import resolver.NameResolver
import sketch.ChatConfig
import sketch.WhiteboardListener

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

@Singleton
class WhiteboardSdkDependency @Inject constructor() : ChatConfig {

    /**
     * Set on the first createBitmap call so prewarming runs once. Only releaseRender resets it to
     * false, and only after the engine is uninitialized.
     */
    private var prewarmed = false

    /**
     * Receives undo/redo, sync-data and client-inited callbacks. While it is null, those callbacks
     * are dropped.
     */
    private var listener: WhiteboardListener? = null
    /**
     * Created once in init and shared by createBitmap, displayBitmap, prewarmBitmapPool and
     * releaseRender. Each of these uses tolerates null.
     */
    private var bitmapPool: BitmapPool? = null

    private val nameResolver = NameResolver()

    init {
        bitmapPool = WhiteBoardBitmapPoolFactory.createBitmapPool(AppContextProvider.getAppContext())
    }

    override fun initClient(chatId: String?, userId: String?, deviceId: Int, streamTag: VideoChat?) {
        Logger.t(TAG, "[initWbClient]", "has already inited:" + WbClientManager.isInitialized)
        // A second call returns here, so it neither registers a new adapter nor calls
        // onClientInited again, and its streamTag is ignored.
        if (WbClientManager.isInitialized) {
            return
        }
        WbClientManager.init(chatId, userId, deviceId, WbClientManager.WbClientType.SKETCH, object : WbAdapterClient {
            override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
                // Runs before the pool lookup, so the first request can find the prewarmed
                // screen-sized bitmap already in the pool.
                prewarmBitmapPool(config)
                var bitmap: Bitmap? = null
                // An IllegalStateException from the pool is logged and turned into a null return,
                // the same result as when the pool itself is null.
                try {
                    bitmap = bitmapPool?.get(width, height, config)
                } catch (e: IllegalStateException) {
                    Logger.t(TAG, "[createBitmap]", "bitmapPool get bitmap failed")
                }
                return bitmap
            }

            override fun displayBitmap(bitmap: Bitmap, config: Bitmap.Config) {
                // Only a bitmap that is not recycled and whose config matches the given one goes
                // back to the pool. Other bitmaps are left as they are.
                if (!bitmap.isRecycled && config == bitmap.config) {
                    bitmapPool?.put(bitmap)
                }
            }

            override fun displayJson(jsonObject: JSONObject) {
            }

            override fun initRender(renderView: WbRenderView, options: JSONObject) {
            }

            override fun onRenderSizeChanged(renderView: WbRenderView, viewWidth: Int, viewHeight: Int) {
            }

            override fun notify(notification: WbNotification) {
                // Only undo/redo status changes reach the listener. Every other notification type
                // is ignored.
                if (notification.type == WbNotification.Type.UndoRedoStatusChanged) {
                    val undoRedoStatusChanged = notification as WbNotification.OnUndoRedoStatusChanged
                    listener?.onUndoRedoStatusChanged(undoRedoStatusChanged.canUndo, undoRedoStatusChanged.canRedo)
                }
            }

            override fun queryParam(key: String, partId: String, page: Int): String {
                // The argument order passed to NameResolver differs from this method's: partId
                // comes before key.
                return nameResolver.resolve(ForegroundUser.getInstance(), partId, key, page)
            }

            override fun onSyncData(type: WbSyncDataType, data: ByteArray) {
                // The sync type is dropped, so every sync payload reaches the listener as raw
                // bytes.
                listener?.onSyncDataChanged(data)
            }

            override fun isLowDevice(): Boolean {
                return DevicePerfManager.getDevicePerfInfo().isLowDevice()
            }

            override fun releaseRender(renderView: WbRenderView) {
                Logger.t(TAG, "[renderViewOnDetachWindow]", "wb init = ${WbClientManager.isInitialized}, bitmapPool is null = ${bitmapPool == null}")
                // The pool is emptied and the prewarm flag reset only when the engine is already
                // uninitialized, so the next createBitmap prewarms again.
                if (!WbClientManager.isInitialized) {
                    bitmapPool?.clearMemory()
                    WbClientManager.clearWbClientListener()
                    prewarmed = false
                }
            }

        }, WhiteBoardLogger.instance, MonitorableHandlerProvider())
        // These settings are applied to the engine just created. onClientInited fires last, after
        // the tracer and timer are in place.
        WbClientManager.setTouchEnabled(true)
        WbClientManager.setTracer(TraceEventForwarder(streamTag))
        WbTimerEngine.startEngine()
        listener?.onClientInited()
    }

    override fun setListener(callback: WhiteboardListener?) {
        this.listener = callback
    }

    override fun setDrawEnable(enable: Boolean) {
        WbClientManager.setDrawEnable(enable)
    }

    override fun enableSketch(passive: String?) {
        // A null passive value is sent as an empty string.
        WbClientManager.enableSketch(passive ?: "")
    }

    override fun sendSyncData(data: ByteArray) {
        WbClientManager.handleSyncPayload(WbSyncDataType.SKETCH_DATA, data)
    }

    override fun setEraserTarget(eraseAll: Boolean) {
        // true targets All strokes; false targets OnlyMine.
        WbClientManager.setSketchEraserTarget(if (eraseAll) WbSketchEraserTarget.All else WbSketchEraserTarget.OnlyMine)
    }

    override fun setWbSize(width: Int, height: Int) {
        WbClientManager.setWbSize(width, height)
    }

    override fun setCometSendInterval(interval: Int) {
        WbClientManager.setCometSendInterval(interval)
    }

    override fun resetSyncDataHandler() {
        WbClientManager.setSyncDataHandler()
    }

    override fun handleShapeIdAck(ids: Array<String?>) {
        WbClientManager.handleSketchShapeIdAck(ids)
    }

    override fun refreshRenderView() {
        val renderView = WbClientManager.getRenderView()
        // The view is resized only when the stored render view is a WbRenderView; otherwise
        // nothing happens.
        if (renderView is WbRenderView) {
            renderView.updateViewSize()
        }
    }

    override fun undo() {
        WbClientManager.undoRedo()
    }

    override fun setGrootOpen(open: Boolean) {
        WbClientManager.setGrootOpen(open)
    }

    override fun isWbInitialized(): Boolean {
        return WbClientManager.isInitialized
    }

    /**
     * Pencil and highlighter use actionColor as fill and selectedColor as stroke, while arrow
     * swaps the two. The size is truncated by toInt, so 4.9 becomes 4. Eraser only switches the
     * tool and leaves the earlier colors and width in place.
     */
    override fun applySketchMode(mode: SketchMode, selectedColor: Int, actionColor: Int, selectedTextSize: Float) {
        when (mode) {
            SketchMode.PENCIL -> {
                WbClientManager.setFillColor(actionColor)
                WbClientManager.setStrokeColor(selectedColor)
                WbClientManager.setStrokeWidth(selectedTextSize.toInt())
                WbClientManager.setTool(WbTool.PENCIL)
            }
            SketchMode.ARROW -> {
                WbClientManager.setTool(WbTool.ARROW)
                WbClientManager.setFillColor(selectedColor)
                WbClientManager.setStrokeWidth(selectedTextSize.toInt())
                WbClientManager.setStrokeColor(actionColor)
            }
            SketchMode.HIGHLIGHT -> {
                WbClientManager.setStrokeWidth(selectedTextSize.toInt())
                WbClientManager.setFillColor(actionColor)
                WbClientManager.setStrokeColor(selectedColor)
                WbClientManager.setTool(WbTool.HIGHLIGHTER)
            }
            SketchMode.ERASER -> {
                WbClientManager.setTool(WbTool.ERASER)
            }
        }
    }

    override fun setFittingAlgorithm(useB: Boolean) {
        // true selects CubicBezier fitting; false selects QuadBezier.
        WbClientManager.setFittingAlgorithm(if (useB) WbFittingAlgorithm.CubicBezier else WbFittingAlgorithm.QuadBezier)
    }

    override fun setSketchTransferMode(byVideo: Boolean) {
        WbClientManager.setSketchTransferMode(if (byVideo) WbSketchTransferMode.ByVideo else WbSketchTransferMode.ByData)
    }

    override fun setSendSyncDataInterval(interval: Int) {
        WbClientManager.setSendSyncDataInterval(interval)
    }

    override fun setRenderView(renderView: Any?) {
        // Any argument that is not a WbRenderView, null included, clears the render view because
        // null is passed.
        WbClientManager.setRenderView(renderView as? WbRenderView)
    }

    override fun destroyClient() {
        Logger.t(TAG, "[destroyWbClient]", "")
        // Nothing is torn down unless the engine is initialized and WbClientManager allows the
        // SKETCH client to be destroyed. In that case the timer stops, the render view is
        // detached, and then the engine is destroyed.
        if (WbClientManager.canDestroy(WbClientManager.WbClientType.SKETCH) && WbClientManager.isInitialized) {
            WbTimerEngine.stopEngine()
            WbClientManager.setRenderView(null)
            WbClientManager.destroy()
        }
    }

    // Puts one screen-sized bitmap into the pool the first time a bitmap is requested.
    private fun prewarmBitmapPool(config: Bitmap.Config) {
        if (prewarmed)
            return
        // The flag is set before the null and size checks, so a skipped or failed prewarm is not
        // retried until releaseRender resets it.
        prewarmed = true
        if (this.bitmapPool == null) {
            Logger.t(TAG, "[checkAndInitCachePool]", "bitmapPool is null and skip prewarm")
            return
        }
        val width = DeviceUtils2.getScreenWidth()
        val height = DeviceUtils2.getScreenHeight()
        // Prewarming is skipped when either screen dimension is zero or negative.
        if (width > 0 && height > 0) {
            try {
                val bitmap = ApiProxy.createBitmap(width, height, config)
                // This is the same guard as displayBitmap: only a bitmap that is not recycled and
                // has the requested config is pooled.
                if (!bitmap.isRecycled && config == bitmap.config) {
                    bitmapPool?.put(bitmap)
                }
            } catch (e: OutOfMemoryError) {
                Logger.i(TAG, "[checkAndInitCachePool]", "prewarm bitmap failed with OOM, width=$width, height=$height, config=$config")
            }

        } else {
            Logger.t(TAG, "[checkAndInitCachePool]", "width or height is 0 and return")
        }
    }

    companion object {
        private const val TAG = "AndroidWhiteBoardSdkDependency"
    }

}
