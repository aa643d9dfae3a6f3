/*
 * Handles the closeSelectPanel bridge call by asking the registered RenvilixHomeListNewCallback
 * service to reload, then answering success with an empty result map; call arguments are ignored.
 */
package renvilix.bridge2

import com.bytedance.ee.bear.renvilix.homepage.list.newlist.RenvilixHomeListNewCallback
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import bridgebase.BaseXBridgeMethod

/**
 * renvilix.homepage.closeSelectPanel js bridge implementation
 */
class CloseSelectPanelMethod : BaseXBridgeMethod() {

    override fun getName(): String {
        return "renvilix.homepage.closeSelectPanel"
    }

    override fun handle(
        call: XReadableMap,
        callback: XBridgeMethod.Callback,
        platformType: XBridgePlatformType
    ) {
        // The service may be absent; reload is then skipped but success is still sent, so the
        // caller cannot tell whether anything reloaded.
        val renvilixWorkspaceJsbService = getBridgeService(RenvilixHomeListNewCallback::class.java)
        renvilixWorkspaceJsbService?.reload()
        onSuccess(callback, mutableMapOf())
    }
}
