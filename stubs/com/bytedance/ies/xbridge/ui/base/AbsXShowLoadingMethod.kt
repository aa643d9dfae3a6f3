// Stand-in for the web/lynx bridge SDK's "showLoading" method base (com.bytedance.ies.xbridge.ui.base):
// reads no params, and answers the page through its callback (success with no values, or a
// failure code and message).
package com.bytedance.ies.xbridge.ui.base

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.model.params.XDefaultParamModel
import com.bytedance.ies.xbridge.model.results.XDefaultResultModel

abstract class AbsXShowLoadingMethod : XCoreBridgeMethod() {
    interface XShowLoadingCallback {
        fun onSuccess(result: XDefaultResultModel)

        fun onFailure(code: Int, msg: String)
    }

    abstract fun handle(model: XDefaultParamModel, callback: XShowLoadingCallback, type: XBridgePlatformType)

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        handle(XDefaultParamModel(), object : XShowLoadingCallback {
            override fun onSuccess(result: XDefaultResultModel) = this@AbsXShowLoadingMethod.onSuccess(callback, emptyMap())

            override fun onFailure(code: Int, msg: String) = this@AbsXShowLoadingMethod.onFailure(callback, code, msg)
        }, type)
    }
}
