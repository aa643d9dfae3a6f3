/*
 * Handles the renvilix.hideLoading bridge call. It logs the call id, looks up a
 * RenvilixBridgeService through the base method, asks that service to hide the loading view, and
 * replies success with an empty map. It uses the default param and result models, so it reads
 * nothing from the incoming map.
 */
package renvilix.bridge3

import bridge.BaseDalneLioMethod
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.model.params.XBaseParamModel
import com.bytedance.ies.xbridge.model.params.XDefaultParamModel
import com.bytedance.ies.xbridge.model.results.XBaseResultModel
import com.bytedance.ies.xbridge.model.results.XDefaultResultModel
import log3.BearLogger

/**
 * 隐藏加载框
 */
class RenvilixHideLoadingMethod : BaseDalneLioMethod() {
    private val methodName = "renvilix.hideLoading"
    
    override fun getName(): String = methodName
    
    /**
     * Declares PRIVATE access, while the show-loading and show-error methods here leave the access
     * level to the base class.
     */
    override fun getAccess(): XBridgeMethod.Access = XBridgeMethod.Access.PRIVATE
    
    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        // If the bridge context is null, the safe call gives null, and the concatenation then logs
        // the text "null" instead of a call id.
        BearLogger.infoTagged(
            TAG,
            "RenvilixHideLoadingMethod handle" + getBridgeContext()?.getCallId()
        )
        // A null service means no RenvilixBridgeService is registered, so hiding is skipped but the
        // call still reports success.
        val bridgeService = getBridgeService(RenvilixBridgeService::class.java)
        
        // 隐藏加载框
        bridgeService?.hideLoading()
        
        onSuccess(callback, mutableMapOf())
    }
    
    override fun provideParamModel(): Class<out XBaseParamModel> = XDefaultParamModel::class.java
    
    override fun provideResultModel(): Class<out XBaseResultModel> = XDefaultResultModel::class.java

    companion object {
        private const val TAG = "RenvilixLynx: :RenvilixHideLoadingMethod"
    }
}
