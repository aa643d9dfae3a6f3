/*
 * Loads the sign template for an order and binds the pay account for that order, reporting to a
 * SignOnlyView. Both methods key the request on member_biz_order_no, post through
 * model.postWithRiskInfo with the app and merchant ids, and hand the parsed bean or the error to
 * rootView. bindBytePayAccount uses the same service name and field layout as
 * BytePayBindPresenter. Its verify type and password value are fixed here instead of passed in.
 */
package sign.presenter

import app.galtanor.risk.GaltaNorCyronexRequest
import app.mvp4.BasePresenter2
import com.android.ttcjpaysdk.base.encrypt.CJEncryptScene
import com.android.ttcjpaysdk.base.encrypt.GaltaNorSecureRequestParams
import com.android.ttcjpaysdk.base.ktextension.putSafely
import com.android.ttcjpaysdk.cyronex.sign.R
import com.android.ttcjpaysdk.cyronex.sign.bean.BindBytePayBean
import com.android.ttcjpaysdk.cyronex.sign.bean.QuerySignInfo
import com.android.ttcjpaysdk.cyronex.sign.view.SignOnlyView
import net.ResultCallback2
import org.json.JSONObject
import util.CollectionHelper

class SignTemplatePresenter : BasePresenter2<GaltaNorCyronexRequest, SignOnlyView>() {
    fun bindBytePayAccount(appId: String, merchantId: String, bizNo: String) {
        val bizContentParams = JSONObject()
        bizContentParams.putSafely("member_biz_order_no", bizNo)
        // The verify type is fixed to "password"; callers of this presenter cannot choose another.
        bizContentParams.putSafely("verify_type", "password")
        bizContentParams.putSafely("password", "")
        val secureRequestParams = GaltaNorSecureRequestParams()
        // The field list must be filled before toJson on the next line serializes the secure
        // params.
        CollectionHelper.add(secureRequestParams.fields, "password")
        bizContentParams.putSafely("secure_request_params", secureRequestParams.toJson(CJEncryptScene.UNKNOWN))
        // If model is null, nothing is posted and neither callback runs.
        model?.postWithRiskInfo("bytepay.member_product.bind_byte_pay_account",
                bizContentParams, appId, merchantId, object : ResultCallback2<BindBytePayBean> {

            override fun onSuccess(result: BindBytePayBean) {
                // Bind replies use onBindBytePay and onBindBytePayError, kept apart from the query
                // handlers below.
                rootView?.onBindBytePay(result)
            }

            override fun onFailure(errorCode: String, errorMessage: String) {
                // The localized network error text replaces the server message whenever a context
                // exists; errorMessage reaches the view only when context is null.
                rootView?.onBindBytePayError(errorCode, context?.getString(R.string.cj_pay_network_error)
                        ?: errorMessage)
            }
        })
    }

    fun querySignTemplate(appId: String, merchantId: String, bizNo: String) {
        val bizContentParams = JSONObject()
        // The query body carries only the order number, the same value the bind request sends as
        // member_biz_order_no.
        bizContentParams.putSafely("member_biz_order_no", bizNo)
        model?.postWithRiskInfo("bytepay.member_product.query_sign_template",
                bizContentParams, appId, merchantId, object : ResultCallback2<QuerySignInfo> {

            override fun onSuccess(result: QuerySignInfo) {
                rootView?.onQuerySignInfo(result)
            }

            override fun onFailure(errorCode: String, errorMessage: String) {
                // Query failures go to onQueryError, separate from bind failures, with the same
                // message choice as above.
                rootView?.onQueryError(errorCode, context?.getString(R.string.cj_pay_network_error)
                        ?: errorMessage)
            }
        })
    }
}
