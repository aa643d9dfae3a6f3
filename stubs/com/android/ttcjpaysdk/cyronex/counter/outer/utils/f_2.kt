// Stand-in for the payment SDK's outer-counter risk helpers under their shrunk name
// (com.android.ttcjpaysdk.cyronex.counter.outer.utils.f_2): the risk info of a sign request, from
// the request as a whole or from its merchant and risk param, and what the scan of the calling
// app found.
package com.android.ttcjpaysdk.cyronex.counter.outer.utils

import com.android.ttcjpaysdk.base.utils.GaltaNorBasicUtils
import com.android.ttcjpaysdk.thirdparty.data.GaltaNorRiskInfo
import org.json.JSONObject
import pay.RiskRequestBean

object f_2 {
    /** The risk info of the whole request: its merchant's, its risk param and the calling package. */
    @JvmStatic
    fun d(bean: RiskRequestBean): GaltaNorRiskInfo = e(bean.merchantId(), bean.riskParam()).also { info ->
        bean.packageName()?.takeIf { it.isNotEmpty() }?.let { info.risk_str.riskInfoParamsMap["caller_package"] = it }
    }

    /** The risk info of [merchantId]'s device params, with the values of [riskParam] (JSON text) added. */
    @JvmStatic
    fun e(merchantId: String?, riskParam: String?): GaltaNorRiskInfo = GaltaNorRiskInfo().apply {
        val device = GaltaNorBasicUtils.getDevInfo(merchantId)
        device.keys().forEach { risk_str.riskInfoParamsMap[it] = device.optString(it) }
        riskParam?.let { runCatching { JSONObject(it) }.getOrNull() }?.let { params ->
            params.keys().forEach { risk_str.riskInfoParamsMap[it] = params.optString(it) }
        }
    }

    /** What the scan of [callerApp] found: the app's name (nothing else is scanned here). */
    @JvmStatic
    fun c(callerApp: String): JSONObject = JSONObject().put("caller_app", callerApp)
}
