// Stand-in for the payment SDK's host info (com.android.ttcjpaysdk.base.GaltaNorHostInfo): the app
// and merchant a payment is made for, and the host's language and font scale.
package com.android.ttcjpaysdk.base

import org.json.JSONObject

class GaltaNorHostInfo {
    var appId: String? = null
    var merchantId: String? = null

    companion object {
        /** The host's language ("cn" for Chinese). */
        @JvmField
        var languageTypeStr: String = "cn"

        /** The host's font scale. */
        @JvmField
        var fontScale: Float = 1f

        /** The host info as the JSON the SDK's pages take. */
        @JvmStatic
        fun m(info: GaltaNorHostInfo?): JSONObject = JSONObject().apply {
            put("app_id", info?.appId ?: "")
            put("merchant_id", info?.merchantId ?: "")
            put("language", languageTypeStr)
            put("font_scale", fontScale.toDouble())
        }
    }
}
