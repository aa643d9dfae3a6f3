/*
 * Handles the page's permission-loss call by finishing the Activity that hosts the bridge and
 * answering with an empty success map. If no Activity is available, it fails with code 0 and
 * closes nothing.
 */
package ccm.bridge.methods

import android.app.Activity
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod

/** Bridge method "ccm.exitWhenNoPermission": the page lost its permission, so its activity closes. */
open class CcmExitWhenNoPermissionMethod : XCoreBridgeMethod() {
    override fun getName(): String = "ccm.exitWhenNoPermission"

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val activity = provideContext(Activity::class.java)
        if (activity == null) {
            onFailure(callback, 0, "activity not found")
            return
        }
        activity.finish()
        onSuccess(callback, emptyMap())
    }
}
