/*
 * Queries a member's pay type list for withholding sign and sets the first pay type, reporting to
 * a MemberPayView. Each method builds a JSON biz content, posts it via model.postWithRiskInfo with
 * the app and merchant ids, and forwards the parsed response to rootView. Failures from both
 * requests share onMemberPayError. The presenter keeps no state between the two calls, so each
 * request stands on its own.
 */
package sign.presenter

import app.galtanor.risk.GaltaNorCyronexRequest
import app.mvp4.BasePresenter2
import com.android.ttcjpaysdk.base.ktextension.listToJsonArray
import com.android.ttcjpaysdk.base.ktextension.putSafely
import com.android.ttcjpaysdk.cyronex.sign.R
import com.android.ttcjpaysdk.cyronex.sign.bean.PayTypeItem
import com.android.ttcjpaysdk.cyronex.sign.bean.QueryMemberPayResponse
import com.android.ttcjpaysdk.cyronex.sign.view.MemberPayView
import net.ResultCallback2
import org.json.JSONObject
import json.JsonUtils2
import bean.FirstPayTypeResponse

class MemberPayPresenter : BasePresenter2<GaltaNorCyronexRequest, MemberPayView>() {

    fun queryMemberPayList(appId: String, merchantId: String, supportPayType: ArrayList<String>) {
        val bizContentParams = JSONObject()
        // Scene and trade scene are fixed values, so every list query is sent for the withholding
        // sign case whatever the caller passes.
        bizContentParams.putSafely("scene", "withhold")
        bizContentParams.putSafely("trade_scene", "withholding_sign")
        // The caller's pay type strings are converted to a JSON array before being stored under
        // support_pay_type.
        bizContentParams.putSafely("support_pay_type", listToJsonArray(supportPayType))
        // A null model means no request goes out and the view is never updated.
        model?.postWithRiskInfo("bytepay.member_product.query_member_pay_list",
                bizContentParams, appId, merchantId, object : ResultCallback2<QueryMemberPayResponse> {

            override fun onSuccess(result: QueryMemberPayResponse) {
                rootView?.onQueryMemberPay(result)
            }

            override fun onFailure(errorCode: String, errorMessage: String) {
                // The view gets the localized network error text when a context exists; the
                // server's errorMessage is used only when context is null.
                rootView?.onMemberPayError(errorCode, context?.getString(R.string.cj_pay_network_error)
                        ?: errorMessage)
            }
        })
    }

    fun setMemberFirstPayType(appId: String, merchantId: String, payTypeItem: PayTypeItem) {
        val bizContentParams = JSONObject()
        // The whole item is serialized with JsonUtils2.toJson and nested under pay_type_item, so
        // the request carries whatever that serializer emits for PayTypeItem.
        bizContentParams.putSafely("pay_type_item", JsonUtils2.toJson(payTypeItem))
        model?.postWithRiskInfo("bytepay.member_product.set_member_first_pay_type",
                bizContentParams, appId, merchantId, object : ResultCallback2<FirstPayTypeResponse> {

            override fun onSuccess(result: FirstPayTypeResponse) {
                // Success goes to onMemberPayResult, not onQueryMemberPay, so the view can tell
                // the two replies apart even though their failures share one handler.
                rootView?.onMemberPayResult(result)
            }

            override fun onFailure(errorCode: String, errorMessage: String) {
                rootView?.onMemberPayError(errorCode, context?.getString(R.string.cj_pay_network_error)
                        ?: errorMessage)
            }
        })
    }
}
