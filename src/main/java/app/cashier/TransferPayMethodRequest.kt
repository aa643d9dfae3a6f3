/*
 * Builds and sends the member-product gateway calls of the verification page. Both public calls go
 * through send, which turns a short method name into a full gateway method and copies every param
 * into a JSON biz content along with the serialized host info. That content, the app id and the
 * merchant id are turned into a form, and risk info is added to it. The request goes to the
 * CYRONEX host, the result reaches the caller's ResultCallback2, and the returned
 * CancelableRequest lets the caller cancel it.
 */
package app.cashier

import com.android.ttcjpaysdk.base.GaltaNorHostInfo
import com.android.ttcjpaysdk.base.utils.GaltaNorBasicUtils
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import net.CancelableRequest
import net.HttpClient2
import net.ResultCallback2
import org.json.JSONObject

/**
 * The member verification page's requests to the payment server: fetching the verify info of a
 * member (the method named by the params' "method") and querying the trade once verified. Each
 * sends the params as the biz content with the host info, for the merchant and app.
 */
class TransferPayMethodRequest {
    /**
     * The gateway method is the params' "method" entry when present and trade_query_by_verify
     * otherwise; the entry is still copied into the biz content with the other params.
     */
    fun <T> requestTransferPayMethod(
        params: HashMap<String, Any>, merchantId: String, appId: String, hostInfo: GaltaNorHostInfo,
        callback: ResultCallback2<T>,
    ): CancelableRequest = send(params["method"]?.toString() ?: QUERY_METHOD, params, merchantId, appId, hostInfo, callback)

    /**
     * Always queries the trade, whatever "method" the params hold.
     */
    fun <T> submitTransferPayMethod(
        params: HashMap<String, Any>, merchantId: String, appId: String, hostInfo: GaltaNorHostInfo,
        callback: ResultCallback2<T>,
    ): CancelableRequest = send(QUERY_METHOD, params, merchantId, appId, hostInfo, callback)

    private fun <T> send(
        method: String, params: Map<String, Any>, merchantId: String, appId: String, hostInfo: GaltaNorHostInfo,
        callback: ResultCallback2<T>,
    ): CancelableRequest {
        // With the query method this gives bytepay.member_product.trade_query_by_verify, and that
        // full name picks the URL, the form and the last request argument.
        val gatewayMethod = "bytepay.member_product.$method"
        val bizContent = JSONObject()
        params.forEach { (key, value) -> bizContent.put(key, value) }
        // This is put after the params, so a "host_info" param is replaced by the serialized host
        // info.
        bizContent.put("host_info", GaltaNorHostInfo.m(hostInfo))
        val url = GaltaNorParamsUtils.p(gatewayMethod, GaltaNorParamsUtils.HostAPI.CYRONEX)
        val form = GaltaNorParamsUtils.m(gatewayMethod, bizContent.toString(), appId, merchantId)
        // Risk info goes into the form beside the biz content, not inside it, and is keyed by the
        // merchant.
        form["risk_info"] = GaltaNorBasicUtils.getRiskInfoParams(merchantId)
        return HttpClient2.request(url, form, GaltaNorParamsUtils.u(url, gatewayMethod, null), callback)
    }

    companion object {
        const val QUERY_METHOD = "trade_query_by_verify"
    }
}
