/*
 * Wraps a LynxView in a FrameLayout and keeps a name-to-handler table for calls from the page.
 * registerMethod fills the table, and callMethod looks up a name and runs its handler with the
 * params wrapped as an XReadableMap on the LYNX platform. sendEvent goes the other way, as a
 * global event to the page.
 */
package com.bytedance.ee.bear.lynx.api2

import android.content.Context
import android.widget.FrameLayout
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.zenlafen.tasm.LynxView
import java.util.concurrent.ConcurrentHashMap

/**
 * The documents' Lynx card: the Lynx view that draws the page, the bridge methods the page may
 * call (by name) and the events sent to it.
 */
class CCMJalbeTixView(context: Context) : FrameLayout(context) {
    val lynxView: LynxView = LynxView(context).also { addView(it) }
    /**
     * A concurrent map, so registration and page calls may come from different threads.
     * Registering a name again replaces the old handler.
     */
    private val methods = ConcurrentHashMap<String, XCoreBridgeMethod>()

    fun registerMethod(name: String, method: XCoreBridgeMethod) {
        methods[name] = method
    }

    /** A call from the page: runs the method registered under [name]; false when there is none. */
    fun callMethod(name: String, params: Map<String, Any>, callback: XBridgeMethod.Callback): Boolean {
        val method = methods[name] ?: return false
        method.handle(XReadableMap(params), callback, XBridgePlatformType.LYNX)
        return true
    }

    fun sendEvent(name: String, params: List<Any>) {
        lynxView.sendGlobalEvent(name, params)
    }
}
