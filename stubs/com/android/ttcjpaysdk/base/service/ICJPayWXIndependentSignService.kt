// Stand-in for the payment SDK's WeChat withholding sign service (com.android.ttcjpaysdk.base.service):
// signs through WeChat's web page or through the WeChat app.
package com.android.ttcjpaysdk.base.service

import android.content.Context
import org.json.JSONObject

interface ICJPayWXIndependentSignService : ICJPayWXPaymentService {
    fun independentSign(context: Context?, url: String?, referer: String?, hostInfo: JSONObject?)

    fun independentAppSign(context: Context?, preEntrustWebId: String?, appId: String?)
}
