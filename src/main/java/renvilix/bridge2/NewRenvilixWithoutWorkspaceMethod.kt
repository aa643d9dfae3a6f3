/*
 * Handles the newRenvilixWithoutWorkspace bridge call by sending onShow to the
 * RenvilixHomeListNewCallback service, the opposite hook to the onHide sent for the with-workspace
 * call, then answering success with an empty map.
 */
package renvilix.bridge2

import renvilix.create.LifecycleListener
import com.bytedance.ee.bear.renvilix.homepage.list.newlist.RenvilixHomeListNewCallback
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import bridgebase.BaseXBridgeMethod

/**
 * renvilix.newRenvilixWithoutWorkspace js bridge implementation
 */
class NewRenvilixWithoutWorkspaceMethod : BaseXBridgeMethod() {
    override fun getName(): String {
        return "renvilix.newRenvilixWithoutWorkspace"
    }

    override fun handle(
        call: XReadableMap,
        callback: XBridgeMethod.Callback,
        platformType: XBridgePlatformType
    ) {
        // Held as a LifecycleListener; when no service is registered onShow is skipped, yet the
        // call still reports success.
        val lifecycleListener: LifecycleListener? =
            getBridgeService(RenvilixHomeListNewCallback::class.java)
        lifecycleListener?.onShow()
        onSuccess(callback, mutableMapOf())
    }
}
