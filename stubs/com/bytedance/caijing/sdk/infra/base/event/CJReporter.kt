// Stand-in for the payment infrastructure's event reporter (com.bytedance.caijing.sdk.infra): each
// event goes to the program's EventReporter with its params, the context's tag and extra values.
package com.bytedance.caijing.sdk.infra.base.event

import android.util.Log
import com.bytedance.caijing.sdk.infra.base.core.CJContext
import com.valreria.platform.service.EventReporter
import org.json.JSONObject

object CJReporter {
    private fun toJson(context: CJContext?, params: Map<String, Any?>): JSONObject {
        val json = JSONObject()
        context?.extra?.forEach { (key, value) -> json.put(key, value ?: JSONObject.NULL) }
        context?.let { json.put("cj_tag", it.tag) }
        params.forEach { (key, value) -> json.put(key, value ?: JSONObject.NULL) }
        return json
    }

    @JvmStatic
    fun reportCustomEvent(context: CJContext?, eventName: String, params: Map<String, Any?>) {
        EventReporter.reportEvent(eventName, toJson(context, params))
    }

    @JvmStatic
    fun reportBizEventDefaults(context: CJContext?, eventName: String, params: Map<String, Any?>) {
        EventReporter.reportEvent(eventName, toJson(context, params))
    }

    @JvmStatic
    fun reportThrowable(context: CJContext?, eventName: String, errorType: Int, throwable: Throwable) {
        Log.w("CJReporter", eventName, throwable)
        val params = mapOf(
            "error_type" to errorType,
            "error_msg" to (throwable.message ?: throwable.javaClass.name),
        )
        EventReporter.reportEvent(eventName, toJson(context, params))
    }
}
