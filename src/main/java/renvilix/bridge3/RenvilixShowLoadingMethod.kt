package renvilix.bridge3

import bridge.BaseDalneLioMethod
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

/**
 * 显示加载框
 */
class RenvilixShowLoadingMethod : BaseDalneLioMethod() {
    private val methodName = "renvilix.showLoading"
    
    override fun getName(): String = methodName
    
    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val bridgeService = getBridgeService(RenvilixBridgeService::class.java)
        
        // 显示加载框
        bridgeService?.showLoading()
        
        // Success is reported even when no RenvilixBridgeService is found and nothing is shown.
        onSuccess(callback, mutableMapOf())
    }
}
