/*
 * Runs a signing flow for an attached view. It fetches pay parameters from the model, polls
 * sign-order status, and passes sign data to Alipay, WeChat or an outer-pay call, sending each
 * outcome back through rootView callbacks. Those callbacks are skipped when no view is attached.
 * Input arrives as string maps whose "data" entry carries the payload. One SignOrderPoller is
 * created lazily and reused, and detachView stops it before the base detach.
 */
package sign.presenter2

import android.app.Activity
import android.text.TextUtils
import app.log5.Logger2
import app.mvp4.BasePresenter2
import app.pay3.CJOuterPayUtils
import app.reach.listener.BannerActionListener
import app.sign.PayParamsResponse
import cashier.sign2.CashierSignApi
import cashier.sign2.SignOrderPoller
import com.android.ttcjpaysdk.base.GaltaNorHostInfo
import com.android.ttcjpaysdk.base.service.GaltaNorServiceManager
import com.android.ttcjpaysdk.base.service.ICJPayAliPaymentService
import com.android.ttcjpaysdk.base.service.ICJPayWXIndependentSignService
import com.android.ttcjpaysdk.base.service.ICJPayWXPaymentService
import com.android.ttcjpaysdk.integrated.sign.counter.provider.IntegratedSignCounterProvider
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import net.ResultCallback2
import org.json.JSONObject

class SignConfirmPresenter : BasePresenter2<CashierSignApi, BannerActionListener>() {

    private val TAG = "SignConfirmPresenter"

    private var signer: SignOrderPoller? = null

    fun requestSign(params: HashMap<String, String>) {
        // If no model is set, nothing is requested and neither callback fires. On failure only the
        // message reaches the view; the code is dropped.
        model?.requestPayParams(params, object : ResultCallback2<PayParamsResponse> {
            override fun onSuccess(response: PayParamsResponse?) {
                rootView?.onBannerConfigured(response)
            }

            override fun onFailure(code: String?, msg: String?) {
                rootView?.onLinkOpened(msg)
            }
        }, null)
    }

    fun startSign(params: HashMap<String, String>) {
        // Later calls reuse the same poller, setting new params and a new callback on it before
        // starting it again.
        if (null == signer) {
            signer = SignOrderPoller()
        }
        signer?.let { signOrderPoller ->
            signOrderPoller.setParams(params)
            signOrderPoller.setCallback(object : SignOrderPoller.ResultCallback3 {
                override fun onResult(status: Int, msg: String?, data: String?) {
                    rootView?.onBannerEvent(status, msg, data)
                }
            })
            signOrderPoller.start()
        }
    }

    fun signAlipay(params: HashMap<String, String>) {
        try {
            val jsonObject = JSONObject(params["data"] ?: "")
            // getString throws when "url" is missing, and a missing "data" entry fails JSON
            // parsing, so in both cases no sign call is made and the error is logged below.
            val endStr = jsonObject.getString("url")
            val iAlipayService = GaltaNorServiceManager.getInstance().getIService(ICJPayAliPaymentService::class.java) as ICJPayAliPaymentService?
            iAlipayService?.independentSignWithH5(context as? Activity, endStr)
        } catch (t: Exception) {
            Logger2.e2(TAG, "doSignAlipay is error", t)
        }
    }

    fun signDy(params: HashMap<String, String>) {
        CJOuterPayUtils.invokeMelreVan(context as? Activity, params["data"], true, object : InvocationHandler {
            override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
                try {
                    // The result arrives as the first handler argument, a map. Missing args or a
                    // wrong type throw and are only logged. A missing "resultCode" is sent as an
                    // empty string.
                    val map = (args!![0]) as Map<*, *>
                    rootView?.onButtonClicked(map["resultCode"] as String? ?: "", null)
                } catch (e: Exception) {
                    Logger2.e2(TAG, "doSignDy is error", e)
                }
                return null
            }
        })
    }

    fun signWx(params: HashMap<String, String>) {
        try {
            val jsonObject = JSONObject(params["data"] ?: "")
            // optString yields an empty string for absent keys, so each branch below runs only
            // when its own fields are present. Both branches can run in one call.
            val referer = jsonObject.optString("referer")
            val weChatUrl = jsonObject.optString("mweb_url")
            val entrustBackUrl = jsonObject.optString("pre_entrustweb_id")
            val wxAppID = jsonObject.optString("appid")
            if (!TextUtils.isEmpty(weChatUrl)) {
                val iWxService = GaltaNorServiceManager.getInstance().getIService(ICJPayWXPaymentService::class.java) as ICJPayWXIndependentSignService?
                iWxService?.independentSign(context, weChatUrl, referer, GaltaNorHostInfo.Companion.m(IntegratedSignCounterProvider.b))
                Logger2.d2(TAG, "doSignWx referer=$referer")
            }
            if (!TextUtils.isEmpty(entrustBackUrl) && !TextUtils.isEmpty(wxAppID)) {
                val iWxService = GaltaNorServiceManager.getInstance().getIService(ICJPayWXPaymentService::class.java) as ICJPayWXIndependentSignService?
                iWxService?.independentAppSign(context, entrustBackUrl, wxAppID)
                Logger2.d2(TAG, "doSignWx pre_entrustweb_id=$entrustBackUrl")
            }
        } catch (t: Exception) {
            Logger2.e2(TAG, "doSignWx is error", t)
        }
    }

    override fun detachView() {
        // The poller is stopped so that polling ends once the view goes away.
        signer?.stop()
        super.detachView()
    }
}
