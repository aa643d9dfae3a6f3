/*
 * Forwards a lock change from the page to the pages registered under the same token through
 * PermissionBridgeEvents. It sends a lock_change event whose payload carries the locked flag.
 */
package ccm.bridge.methods

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.optBoolean
import com.bytedance.ies.xbridge.optString

/** Bridge method "ccm.notifyLockChange": tells the pages registered for `token` that its lock (`locked`) changed. */
open class CcmNotifyLockChangeMethod : XCoreBridgeMethod() {
    override fun getName(): String = "ccm.notifyLockChange"

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val token = params.optString("token")
        // An empty token fails with code 0 before any event is sent.
        if (token.isEmpty()) {
            onFailure(callback, 0, "token is empty")
            return
        }
        val told = PermissionBridgeEvents.notify(token, "lock_change", mapOf("locked" to params.optBoolean("locked")))
        // Whatever notify returns goes back to the caller under the key notified.
        onSuccess(callback, mapOf("notified" to told))
    }
}
