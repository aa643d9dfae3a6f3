/*
 * A bridge handler that reads one JSON-valued app setting by its key and answers with that key and
 * the setting as a plain map.
 */
package ccm.bridge2

import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.appsetting.AppSettings
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.optString

/** Bridge method "ccm.getSettings": answers the app setting `key` (its JSON object; empty when unset). */
open class CcmGetSettingsMethod : XCoreBridgeMethod() {
    override fun getName(): String = "ccm.getSettings"

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val key = params.optString("key")
        // An empty key fails with code 0 before any setting is read.
        if (key.isEmpty()) {
            onFailure(callback, 0, "key is empty")
            return
        }
        // An unset key falls back to an empty JSON object, so the answer always carries a value
        // map.
        val setting = AppSettings.instance.getSetting(key, JSONObject::class.java, JSONObject())
        // Copied into a new HashMap, so the answer does not share the setting's own object.
        onSuccess(callback, mapOf("key" to key, "value" to HashMap<String, Any?>(setting)))
    }
}
