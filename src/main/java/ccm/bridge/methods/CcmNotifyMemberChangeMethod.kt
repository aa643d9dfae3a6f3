/*
 * Broadcasts a member_change event with no payload, through PermissionBridgeEvents, to the pages
 * registered under the given token.
 */
package ccm.bridge.methods

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.optString

/** Bridge method "ccm.notifyMemberChange": tells the pages registered for `token` that its collaborators changed. */
open class CcmNotifyMemberChangeMethod : XCoreBridgeMethod() {
    override fun getName(): String = "ccm.notifyMemberChange"

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val token = params.optString("token")
        // An empty token is rejected with code 0, so no event is sent.
        if (token.isEmpty()) {
            onFailure(callback, 0, "token is empty")
            return
        }
        val told = PermissionBridgeEvents.notify(token, "member_change")
        // The return value of notify is reported back as notified.
        onSuccess(callback, mapOf("notified" to told))
    }
}
