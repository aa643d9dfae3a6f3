// Stand-in for the whiteboard SDK's client manager (com.ss.android.vc.wb.adapter.client), the
// native whiteboard engine's entry point. No engine is here: the manager keeps the client, its kind,
// the render view and the drawing settings handed to it; sync data, acks and undo have no board to
// act on, and no page holds graphics.
package com.ss.android.vc.wb.adapter.client

import com.dravinix.wb_lib.trace.WbTrace
import com.dravinix.wb_lib.type.WbFittingAlgorithm
import com.dravinix.wb_lib.type.WbGraphic
import com.dravinix.wb_lib.type.WbSketchEraserTarget
import com.dravinix.wb_lib.type.WbSketchTransferMode
import com.dravinix.wb_lib.type.WbSyncDataType
import com.dravinix.wb_lib.type.WbTool
import com.ss.android.vc.wb.adapter.view.WbRenderView

object WbClientManager {
    enum class WbClientType { SKETCH, WHITEBOARD }

    @JvmStatic
    var isInitialized: Boolean = false
        private set
    private var clientType: WbClientType? = null
    private var client: WbAdapterClient? = null
    private var handlerProvider: HandlerProvider? = null
    private var tracer: WbTrace.WbTraceHandler? = null
    private var renderView: WbRenderView? = null

    /** The drawing settings last handed in. */
    var currentTool: WbTool? = null
        private set
    var currentFillColor: Int = 0
        private set
    var currentStrokeColor: Int = 0
        private set
    var currentStrokeWidth: Int = 0
        private set
    var isDrawEnabled: Boolean = false
        private set
    var isTouchInputEnabled: Boolean = false
        private set

    /** [logger] is the app's whiteboard logger, which the engine would write to. */
    @JvmStatic
    fun init(chatId: String?, userId: String?, deviceId: Int, type: WbClientType, client: WbAdapterClient,
             logger: Any?, handlerProvider: HandlerProvider) {
        this.clientType = type
        this.client = client
        this.handlerProvider = handlerProvider
        isInitialized = true
    }

    /** Only the kind of client that was initialised may destroy it. */
    @JvmStatic
    fun canDestroy(type: WbClientType): Boolean = clientType == type

    @JvmStatic
    fun destroy() {
        isInitialized = false
        clientType = null
        client = null
        handlerProvider = null
        tracer = null
        renderView = null
    }

    @JvmStatic
    fun clearWbClientListener() {
        client = null
    }

    @JvmStatic
    fun setTracer(handler: WbTrace.WbTraceHandler?) {
        tracer = handler
    }

    @JvmStatic
    fun setRenderView(view: WbRenderView?) {
        renderView = view
    }

    /** The view the board renders into, or null. */
    @JvmStatic
    fun getRenderView(): Any? = renderView

    @JvmStatic
    fun setTool(tool: WbTool) {
        currentTool = tool
    }

    @JvmStatic
    fun setFillColor(color: Int) {
        currentFillColor = color
    }

    @JvmStatic
    fun setStrokeColor(color: Int) {
        currentStrokeColor = color
    }

    @JvmStatic
    fun setStrokeWidth(width: Int) {
        currentStrokeWidth = width
    }

    @JvmStatic
    fun setDrawEnable(enable: Boolean) {
        isDrawEnabled = enable
    }

    @JvmStatic
    fun setTouchEnabled(enable: Boolean) {
        isTouchInputEnabled = enable
    }

    @JvmStatic
    fun enableSketch(passive: String) {
    }

    @JvmStatic
    fun setSketchEraserTarget(target: WbSketchEraserTarget) {
    }

    @JvmStatic
    fun setFittingAlgorithm(algorithm: WbFittingAlgorithm) {
    }

    @JvmStatic
    fun setSketchTransferMode(mode: WbSketchTransferMode) {
    }

    @JvmStatic
    fun setWbSize(width: Int, height: Int) {
    }

    @JvmStatic
    fun setCometSendInterval(interval: Int) {
    }

    @JvmStatic
    fun setSendSyncDataInterval(interval: Int) {
    }

    @JvmStatic
    fun setGrootOpen(open: Boolean) {
    }

    @JvmStatic
    fun setSyncDataHandler() {
    }

    @JvmStatic
    fun handleSyncPayload(type: WbSyncDataType, data: ByteArray) {
    }

    @JvmStatic
    fun handleSketchShapeIdAck(ids: Array<String?>) {
    }

    @JvmStatic
    fun undoRedo() {
    }

    /** The graphics drawn on page [pageId]: none, with no engine holding pages. */
    @JvmStatic
    fun getPageGraphics(pageId: Long): Array<WbGraphic> = emptyArray()
}
