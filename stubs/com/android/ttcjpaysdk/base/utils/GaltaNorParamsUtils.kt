// Stand-in for the payment SDK's parameter helper (com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils):
// the params every payment event starts from.
package com.android.ttcjpaysdk.base.utils

import org.json.JSONObject

object GaltaNorParamsUtils {
    /** The app and merchant of the payment, as given (empty strings when unknown). */
    @JvmStatic
    fun getCommonLogParams(appId: String?, merchantId: String?): JSONObject =
        JSONObject().put("app_id", appId ?: "").put("merchant_id", merchantId ?: "")

    /** The same params under the shrunk name, merchant first. */
    @JvmStatic
    fun j(merchantId: String?, appId: String?): JSONObject = getCommonLogParams(appId, merchantId)
}
