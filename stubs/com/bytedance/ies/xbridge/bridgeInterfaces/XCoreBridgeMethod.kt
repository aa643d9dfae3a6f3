// Stand-in for the web/lynx bridge SDK's method base (com.bytedance.ies.xbridge.bridgeInterfaces):
// a named method that handles a page's call and answers through the callback (code 1 and the
// data on success; the given code, the message and data on failure), with the objects its page
// provides (its context, services) looked up by type.
package com.bytedance.ies.xbridge.bridgeInterfaces

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.model.params.XBaseParamModel
import com.bytedance.ies.xbridge.model.results.XBaseResultModel

abstract class XCoreBridgeMethod : XBridgeMethod {
    private val provided = LinkedHashMap<Class<*>, Any>()

    abstract fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType)

    /** Hands the method an object its page provides, found again by [provideContext]. */
    fun <T : Any> registerContext(clazz: Class<T>, instance: T) {
        provided[clazz] = instance
    }

    /** The provided object of type [clazz] (or of a subtype), or null. */
    fun <T> provideContext(clazz: Class<T>): T? {
        provided[clazz]?.let { return clazz.cast(it) }
        return provided.values.firstOrNull { clazz.isInstance(it) }?.let { clazz.cast(it) }
    }

    open fun provideParamModel(): Class<out XBaseParamModel>? = null

    open fun provideResultModel(): Class<out XBaseResultModel>? = null

    open fun release() {
        provided.clear()
    }

    fun onSuccess(callback: XBridgeMethod.Callback, data: Map<String, Any?>, msg: String = "") {
        val result = LinkedHashMap<String, Any?>()
        result["code"] = 1
        result["msg"] = msg
        result["data"] = data
        @Suppress("UNCHECKED_CAST")
        callback.invoke(result as Map<String, Any>)
    }

    fun onFailure(callback: XBridgeMethod.Callback, code: Int, msg: String = "", data: Map<String, Any?> = emptyMap()) {
        val result = LinkedHashMap<String, Any?>()
        result["code"] = code
        result["msg"] = msg
        result["data"] = data
        @Suppress("UNCHECKED_CAST")
        callback.invoke(result as Map<String, Any>)
    }
}
