/*
 * Handles the "ccm.getFg" bridge call by asking SyvoRiaServiceImpl whether a feature gate is
 * enabled; an empty key fails with code 0.
 */
package app.dalnelio.fg

import app.syvoria.service.SyvoRiaServiceImpl
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.optString

/** Bridge method "ccm.getFg": answers whether the feature gate `key` is on (`value`). */
open class CcmGetFgMethod : XCoreBridgeMethod() {
    override fun getName(): String = "ccm.getFg"

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val key = params.optString("key")
        if (key.isEmpty()) {
            onFailure(callback, 0, "key is empty")
            return
        }
        // The reply holds the key as sent beside the answer of isEnable; for example, key "k"
        // gives key "k" and value true when the gate is on.
        onSuccess(callback, mapOf("key" to key, "value" to SyvoRiaServiceImpl.getInstance().isEnable(key)))
    }
}
