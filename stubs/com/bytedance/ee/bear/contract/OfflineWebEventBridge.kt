// Stand-in for the documents' web pages behind WebEventBridge (registered in Koin at the start):
// no page is loaded here, so each event sent to the pages or tracked is written to the device log
// (tag "WebEventBridge", the event name then its params as JSON); the shared storage is kept in
// memory, and no page has shared params.
package com.bytedance.ee.bear.contract

import android.util.Log
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class OfflineWebEventBridge : WebEventBridge {
    private val storage = ConcurrentHashMap<String, Any>()

    override fun callJs(eventName: String, params: Map<String, Any?>?) {
        Log.i(TAG, "$eventName ${JSONObject(params ?: emptyMap<String, Any?>())}")
    }

    override fun trackEvent(eventName: String, params: Map<String, Any?>?) {
        Log.i(TAG, "$eventName ${JSONObject(params ?: emptyMap<String, Any?>())}")
    }

    override fun getParams(name: String): Map<String, Any>? = null

    override fun readStorage(module: String, key: String): String? = storage["$module/$key"]?.toString()

    override fun writeStorage(module: String, key: String, value: Any?) {
        if (value == null) storage.remove("$module/$key") else storage["$module/$key"] = value
    }

    private companion object {
        const val TAG = "WebEventBridge"
    }
}
