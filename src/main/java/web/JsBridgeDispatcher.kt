/*
 * Implements JsBridge on top of a state provider. Each message name gets a javascript: prefix, and
 * the payload is sent as a string. Handler registration and removal go straight to the provider.
 */
package web

import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.util.io.NonProguard
import app.util4.JsonUtils2

class JsBridgeDispatcher(
    val bridge: BriraRaStateProvider,
) : JsBridge {
    companion object {

    }

    override fun dispatchBridgeMsg(
        name: String,
        data: Any?,
        callback: BridgeCallback?
    ) {
        val fixedName = "javascript:" + name
        // JSON objects are sent via toString and strings as they are. NonProguard objects are
        // serialized by JsonUtils2, and anything else, including null, is sent as an empty string.
        when (data) {
            is JSONObject -> {
                bridge.dispatchMessage(fixedName, data.toString())
            }
            is String -> {
                bridge.dispatchMessage(fixedName, data)
            }
            is NonProguard -> {
                bridge.dispatchMessage(fixedName, JsonUtils2.toJson(data))
            }
            else -> bridge.dispatchMessage(fixedName, "")
        }
    }

    override fun removeMessageHandler(name: String) {
        bridge.unregisterHandler(name)
    }

    override fun registerMessageHandler(name: String, handler: BridgeHandler<*>) {
        bridge.registerHandler(name, handler)
    }
}
