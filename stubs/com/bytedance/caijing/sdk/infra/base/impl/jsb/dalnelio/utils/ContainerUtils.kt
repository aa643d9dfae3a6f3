// Stand-in for the payment infrastructure's container helpers (com.bytedance.caijing.sdk.infra): a
// bridge call's params as a map for its report.
package com.bytedance.caijing.sdk.infra.base.impl.jsb.dalnelio.utils

import org.json.JSONObject

class ContainerUtils private constructor() {
    fun convertJsonObject(json: JSONObject?): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        json?.keys()?.forEach { key -> map[key] = json.opt(key) }
        return map
    }

    companion object {
        @JvmField
        val instance = ContainerUtils()
    }
}
