/*
 * Handles the "ccm.showToast" bridge call by showing the page's message as an Android toast. It
 * answers failure instead when no context is available or the message is empty.
 */
package app.dalnelio.common

import android.content.Context
import android.widget.Toast
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.optInt
import com.bytedance.ies.xbridge.optString

/** Bridge method "ccm.showToast": shows the page's `message` as a toast (`duration` 1 for a long one). */
open class CcmShowToastMethod : XCoreBridgeMethod() {
    override fun getName(): String = "ccm.showToast"

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val context = provideContext(Context::class.java)
        val message = params.optString("message")
        // The context is tested first, so with neither a context nor a message the error says
        // "context not found"; both failures use code 0.
        if (context == null || message.isEmpty()) {
            onFailure(callback, 0, if (context == null) "context not found" else "message is empty")
            return
        }
        // Only duration 1 gives LENGTH_LONG; any other value, for example 2, gives LENGTH_SHORT.
        Toast.makeText(context, message, if (params.optInt("duration") == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        onSuccess(callback, emptyMap())
    }
}
