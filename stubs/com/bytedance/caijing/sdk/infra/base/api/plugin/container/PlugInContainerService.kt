// Stand-in for the payment infrastructure's container plug-in service (com.bytedance.caijing.sdk.infra):
// the bridge modules of the payment pages (by method name) and the report of each bridge call.
// LocalPlugInContainerService, registered at the start, holds the modules the program registers
// and reports each call as a "galtanor_jsb_result" event.
package com.bytedance.caijing.sdk.infra.base.api.plugin.container

import app.share.callback.ShareItemFetcher
import com.bytedance.caijing.sdk.infra.base.event.CJReporter
import webviewbridge.JsModule
import java.util.concurrent.ConcurrentHashMap

interface PlugInContainerService {
    fun getJSBHelper(): ShareItemFetcher?

    fun reportJSBResult(
        methodName: String, url: String?, isH5: Boolean, params: Map<String, Any?>?, code: Int, msg: String?,
        duration: Long, merchantId: String?, appId: String?,
    )
}

class LocalPlugInContainerService : PlugInContainerService {
    private val modules = ConcurrentHashMap<String, () -> JsModule>()

    /** Registers the module made for each call of [methodName]. */
    fun register(methodName: String, factory: () -> JsModule) {
        modules[methodName] = factory
    }

    override fun getJSBHelper(): ShareItemFetcher = ShareItemFetcher { name -> modules[name]?.invoke() }

    override fun reportJSBResult(
        methodName: String, url: String?, isH5: Boolean, params: Map<String, Any?>?, code: Int, msg: String?,
        duration: Long, merchantId: String?, appId: String?,
    ) {
        CJReporter.reportCustomEvent(
            null, "galtanor_jsb_result",
            mapOf(
                "method" to methodName, "url" to url, "is_h5" to isH5, "params" to params?.toString(), "code" to code,
                "msg" to msg, "duration" to duration, "merchant_id" to merchantId, "app_id" to appId,
            ),
        )
    }
}
