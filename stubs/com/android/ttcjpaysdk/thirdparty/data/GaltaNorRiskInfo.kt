// Stand-in for the payment SDK's risk info (com.android.ttcjpaysdk.thirdparty.data): the risk
// values a payment request carries to the payment server.
package com.android.ttcjpaysdk.thirdparty.data

import org.json.JSONObject

class GaltaNorRiskInfo {
    @JvmField
    var risk_str: RiskStr = RiskStr()

    /** The risk info as the request carries it: its values under "risk_str". */
    fun toJson(): JSONObject = JSONObject().put("risk_str", JSONObject().apply {
        risk_str.riskInfoParamsMap.forEach { (key, value) -> put(key, value) }
        risk_str.jsonStringParamsMap?.forEach { (key, value) -> put(key, value) }
        risk_str.hostScanInfo?.let { put("host_scan_info", it) }
    })

    class RiskStr {
        /** Device and risk values by name. */
        @JvmField
        var riskInfoParamsMap: MutableMap<String, String> = LinkedHashMap()

        /** Values that are sent as JSON text (such as the caller's own risk info). */
        @JvmField
        var jsonStringParamsMap: MutableMap<String, String>? = null

        /** What the scan of the calling app found. */
        @JvmField
        var hostScanInfo: Any? = null
    }
}
