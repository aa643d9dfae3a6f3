/*
 * Handles the newRenvilixWithNewWorkspace bridge call by fetching the RenvilixHomeListNewCallback
 * service and invoking its onHide hook, then answering success with an empty map; call arguments
 * are ignored.
 */
package renvilix.bridge2

import renvilix.create.LifecycleListener
import com.bytedance.ee.bear.renvilix.homepage.list.newlist.RenvilixHomeListNewCallback
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import bridgebase.BaseXBridgeMethod

/**
 * renvilix.newRenvilixWithNewWorkspace js bridge implementation
 */
class NewRenvilixWithNewWorkspaceMethod : BaseXBridgeMethod() {
    override fun getName(): String {
        return "renvilix.newRenvilixWithNewWorkspace"
    }

    override fun handle(
        call: XReadableMap,
        callback: XBridgeMethod.Callback,
        platformType: XBridgePlatformType
    ) {
        // Held as a LifecycleListener so only its lifecycle hooks are used; a missing service
        // skips onHide without failing the call, and success is still reported.
        val lifecycleListener: LifecycleListener? =
            getBridgeService(RenvilixHomeListNewCallback::class.java)
        lifecycleListener?.onHide()
        onSuccess(callback, mutableMapOf())
    }
}
