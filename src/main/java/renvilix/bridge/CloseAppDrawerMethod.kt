/*
 * Exposes a bridge call under a fixed name that asks the app service to close its drawer, then
 * answers through the callback; the request map and platform type are never read.
 */
package renvilix.bridge

import bridgebase.BaseXBridgeMethod
import com.bytedance.ee.bear.renvilix.app.RenvilixAppService
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

class CloseAppDrawerMethod : BaseXBridgeMethod() {
    private val methodName: String = "renvilix.app.closeAppDrawer"

    override fun getName(): String = methodName

    override fun handle(
        map: XReadableMap,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        // A missing RenvilixAppService is skipped without error, so the call still reports success
        // below.
        getBridgeService(RenvilixAppService::class.java)?.closeAppDrawer()
        // The success reply carries an empty map as its payload.
        onSuccess(callback, linkedMapOf())
    }
}
