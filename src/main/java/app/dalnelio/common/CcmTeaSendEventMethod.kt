/*
 * Handles the "ccm.teaSendEvent" bridge call by passing a page's analytics event to the
 * WebEventBridge registered in Koin. It fails with code 0 when the event name is empty.
 */
package app.dalnelio.common

import com.bytedance.ee.bear.contract.WebEventBridge
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.optMap
import com.bytedance.ies.xbridge.optString
import org.koin.java.KoinJavaComponent

/** Bridge method "ccm.teaSendEvent": tracks the page's analytics event (`eventName`, `params`). */
open class CcmTeaSendEventMethod : XCoreBridgeMethod() {
    override fun getName(): String = "ccm.teaSendEvent"

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val event = params.optString("eventName")
        if (event.isEmpty()) {
            onFailure(callback, 0, "eventName is empty")
            return
        }
        // The bridge is looked up from Koin on every call; without a "params" map, trackEvent
        // receives null rather than an empty map.
        KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java).trackEvent(event, params.optMap("params")?.toMap())
        onSuccess(callback, emptyMap())
    }
}
