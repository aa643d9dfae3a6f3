package cyronex.request

import com.android.ttcjpaysdk.base.utils.GaltaNorBasicUtils
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import net.CancelableRequest
import net.HttpClient2
import net.ResultCallback2
import org.json.JSONObject

/** The cashier's requests to the payment server's gateway, for one app and merchant. */
class CyroNexRequester(private val appId: String?, private val merchantId: String?) {
    /** Sends [method] with [bizParams] as its biz content and the device's risk info. */
    fun <T> post(method: String, bizParams: JSONObject, callback: ResultCallback2<T>): CancelableRequest {
        val url = GaltaNorParamsUtils.p(method, GaltaNorParamsUtils.HostAPI.CYRONEX)
        val form = GaltaNorParamsUtils.m(method, bizParams.toString(), appId, merchantId)
        form["risk_info"] = GaltaNorBasicUtils.getRiskInfoParams(merchantId)
        return HttpClient2.request(url, form, GaltaNorParamsUtils.u(url, method, null), callback)
    }
}
