/*
 * Subscribes the calling page to events for a token by handing its callback to
 * PermissionBridgeEvents, which the notify methods call with the same token.
 */
package ccm.bridge.methods

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.optString

/** Bridge method "ccm.registerMemberChange": the page is told of each collaborator change of `token`. */
open class CcmRegisterMemberChangeMethod : XCoreBridgeMethod() {
    override fun getName(): String = "ccm.registerMemberChange"

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val token = params.optString("token")
        if (token.isEmpty()) {
            onFailure(callback, 0, "token is empty")
            return
        }
        // No success is sent here; the callback is not answered by this method but kept by
        // PermissionBridgeEvents.
        PermissionBridgeEvents.register(token, callback)
    }
}
