// Stand-in for the payment SDK's risk info (com.android.ttcjpaysdk.thirdparty.data): the risk
// values a payment request carries to the payment server.
package com.android.ttcjpaysdk.thirdparty.data

class GaltaNorRiskInfo {
    @JvmField
    var risk_str: RiskStr = RiskStr()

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
