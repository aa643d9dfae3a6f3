/*
 * Presenter that sends two verification requests through the model and reports each outcome to the
 * attached view. fetchVerifyInfo builds its own request map and asks the model for verification
 * info. queryVerifyResult passes a map built by the caller to submit a result query. Neither call
 * does anything when getModel() returns null, and each callback reaches the view only if
 * getRootView() is non-null when it fires.
 */
package pay.verify

import app.cashier.TransferPayMethodRequest
import app.cashier.VerifyView
import app.mvp4.BasePresenter2
import com.android.ttcjpaysdk.base.GaltaNorHostInfo
import com.android.ttcjpaysdk.base.ui.data.GaltaNorTradeQueryByVerifyBean
import com.android.ttcjpaysdk.largeamount.bean.GaltaNorFetchVerifyBean
import net.ResultCallback2
import util.putToHashMap

class MemberVerifyPresenter : BasePresenter2<TransferPayMethodRequest, VerifyView>() {

    fun queryVerifyResult(params: HashMap<String, Any>, merchantId: String, appId: String, hostInfo: GaltaNorHostInfo) {
        getModel()?.submitTransferPayMethod(params, merchantId, appId, hostInfo, object : ResultCallback2<GaltaNorTradeQueryByVerifyBean> {
            override fun onSuccess(result: GaltaNorTradeQueryByVerifyBean) {
                getRootView()?.onQueryVerifyResultSuccess(result)
            }

            override fun onFailure(code: String, msg: String) {
                getRootView()?.onQueryVerifyResultFailure(code, msg)
            }
        })
    }

    fun fetchVerifyInfo(processId: String, merchantId: String, appId: String, hostInfo: GaltaNorHostInfo, payType: Int) {
        val ph = HashMap<String, Any>()
        // payType 0 selects "query_member_identity"; any other value, for example 1 or -1, selects
        // "query_member_face".
        ph.putToHashMap("method", if (payType==0)"query_member_identity" else "query_member_face")

        // The process id goes into a JSON object stored under "exts". If building that object
        // throws, runCatching swallows the error and the request is sent without "exts".
        runCatching {
            org.json.JSONObject().put("process_id", processId)
        }.onSuccess {
            ph.putToHashMap("exts", it)
        }

        getModel()?.requestTransferPayMethod(ph, merchantId, appId, hostInfo, object : ResultCallback2<GaltaNorFetchVerifyBean> {
            override fun onSuccess(result: GaltaNorFetchVerifyBean) {
                getRootView()?.onFetchVerifyInfoSuccess(result)
            }

            override fun onFailure(code: String, msg: String) {
                getRootView()?.onFetchVerifyInfoFailure(code, msg)
            }
        })
    }
}
