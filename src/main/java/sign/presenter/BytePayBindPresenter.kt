/*
 * Sends a bind request for a pay account and reports the outcome to the attached BindPayView.
 * bindBytePayAccount puts the order number, verify type and password into a JSON biz content and
 * names "password" in the secure request params. It then posts the body through the model with
 * risk info. The anonymous callback forwards success or failure to rootView.
 */
package sign.presenter

import app.galtanor.risk.GaltaNorCyronexRequest
import app.mvp4.BasePresenter2
import com.android.ttcjpaysdk.base.encrypt.CJEncryptScene
import com.android.ttcjpaysdk.base.encrypt.GaltaNorSecureRequestParams
import com.android.ttcjpaysdk.base.ktextension.putSafely
import com.android.ttcjpaysdk.cyronex.sign.R
import com.android.ttcjpaysdk.cyronex.sign.bean.BindBytePayBean
import com.android.ttcjpaysdk.cyronex.sign.view.BindPayView
import net.ResultCallback2
import org.json.JSONObject
import util.CollectionHelper

class BytePayBindPresenter: BasePresenter2<GaltaNorCyronexRequest, BindPayView>() {
    /**
     * verifyType defaults to "password", so callers passing only the first four arguments send
     * that verify type.
     */
    fun bindBytePayAccount(appId: String, merchantId: String, bizNo: String,
                           password: String, verifyType: String = "password") {
        val bizContentParams = JSONObject()
        bizContentParams.putSafely("member_biz_order_no", bizNo)
        bizContentParams.putSafely("verify_type", verifyType)
        bizContentParams.putSafely("password", password)
        val secureRequestParams = GaltaNorSecureRequestParams()
        // The field list must be filled before toJson runs on the next line, or the serialized
        // secure params would not name the password key.
        CollectionHelper.add(secureRequestParams.fields, "password")
        bizContentParams.putSafely("secure_request_params", secureRequestParams.toJson(CJEncryptScene.UNKNOWN))
        // If model is null, no request is sent and neither callback ever runs.
        model?.postWithRiskInfo("bytepay.member_product.bind_byte_pay_account",
                bizContentParams, appId, merchantId, object : ResultCallback2<BindBytePayBean> {

            override fun onSuccess(result: BindBytePayBean) {
                rootView?.onBindBytePayResult(result)
            }

            override fun onFailure(errorCode: String, errorMessage: String) {
                // Whenever a context exists, the view gets the localized network error text; the
                // server's errorMessage is passed on only when context is null, while errorCode
                // always goes through unchanged.
                rootView?.onBindBytePayFailed(errorCode, context?.getString(R.string.cj_pay_network_error)
                        ?: errorMessage)
            }
        })
    }
}
