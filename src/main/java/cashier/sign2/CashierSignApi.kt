/*
 * Builds and sends the sign cashier's two server calls. Both go through post, which passes the
 * method name and JSON body to GaltaNorParamsUtils to get the URL, form and headers. It then hands
 * these to HttpClient2 and returns the request so the caller can cancel it.
 */
package cashier.sign2

import app.sign.PayDeskResponse
import app.sign.PayParamsResponse
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import net.CancelableRequest
import net.HttpClient2
import net.ResultCallback2
import org.json.JSONObject

/** The sign cashier's requests to the payment server (its model). */
class CashierSignApi(private val appId: String? = null, private val merchantId: String? = null) {
    private fun <T> post(method: String, biz: JSONObject, callback: ResultCallback2<T>, extraHeaders: Map<String, String>?): CancelableRequest {
        // The host is CYRONEX for every call.
        val url = GaltaNorParamsUtils.p(method, GaltaNorParamsUtils.HostAPI.CYRONEX)
        // The body is sent as a JSON string, together with the app and merchant ids given to this
        // instance, either of which may be null.
        val form = GaltaNorParamsUtils.m(method, biz.toString(), appId, merchantId)
        return HttpClient2.request(url, form, GaltaNorParamsUtils.u(url, method, extraHeaders), callback)
    }

    /** Asks the pay params of the sign order [params] names; every entry is sent. */
    fun requestPayParams(params: HashMap<String, String>, callback: ResultCallback2<PayParamsResponse>, extraHeaders: Map<String, String>?): CancelableRequest =
        post("bytepay.cashdesk.sign_pay_params", JSONObject(params as Map<*, *>), callback, extraHeaders)

    /** Asks the sign cashier's pay desk. */
    fun queryPayDesk(callback: ResultCallback2<PayDeskResponse>, extraHeaders: Map<String, String>?): CancelableRequest =
        post("bytepay.cashdesk.sign_pay_desk", JSONObject(), callback, extraHeaders)
}
