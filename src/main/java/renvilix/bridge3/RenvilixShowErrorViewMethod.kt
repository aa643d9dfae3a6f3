/*
 * Handles the renvilix.showErrorView bridge call. It reads code and message from the incoming map
 * into an ErrorViewParams and passes them to a RenvilixBridgeService if one is found. It replies
 * success with an empty map whether or not the service exists.
 */
package renvilix.bridge3

import bridge.BaseDalneLioMethod
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.model.params.XBaseParamModel
import com.bytedance.ies.xbridge.optInt
import com.bytedance.ies.xbridge.optString

/**
 * 显示错误信息
 */
class RenvilixShowErrorViewMethod : BaseDalneLioMethod() {
    private val methodName = "renvilix.showErrorView"
    
    override fun getName(): String = methodName
    
    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        // The params are read straight from the raw map with parse. A missing key falls back to
        // whatever optInt or optString returns for it.
        val model = ErrorViewParams.parse(params)
        
        val bridgeService = getBridgeService(RenvilixBridgeService::class.java)
        
        // 显示错误信息
        bridgeService?.showErrorView(model.code, model.message)
        
        onSuccess(callback, mutableMapOf())
    }
    
    override fun provideParamModel(): Class<out XBaseParamModel> = ErrorViewParams::class.java
    
    /**
     * 错误信息参数
     */
    class ErrorViewParams(
        val code: Int,
        val message: String
    ) : XBaseParamModel() {
        companion object {
            @JvmStatic
            fun parse(params: XReadableMap): ErrorViewParams {
                val code = params.optInt("code")
                val message = params.optString("message")
                return ErrorViewParams(code, message)
            }
        }
        
        /**
         * Lists the same two keys that parse reads, so any renamed key must change in both places.
         */
        override fun provideParamList(): List<String> {
            return listOf("code", "message")
        }
    }
}
