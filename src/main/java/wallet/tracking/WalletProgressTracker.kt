/*
 * Reports two progress-page events to d_2.q().H under fixed event names. Each starts from the map
 * that paramsWithElapse builds from elapse, which is passed through withCommonParams before the
 * call. trackProgressImp gives status and reason_type to params.q as an empty string when they are
 * null or empty.
 */
package wallet.tracking

import android.text.TextUtils
import com.android.ttcjpaysdk.base.d_2
import com.android.ttcjpaysdk.base.ktextension.q
import wallet.base.BalancePresenterView

class WalletProgressTracker: BalancePresenterView() {

    companion object

    fun trackProgressImp(status: String?, reasonType: String?, elapse: Long) {
        var params = paramsWithElapse(elapse)

        params.q("status", if(TextUtils.isEmpty(status)) "" else  status)
        params.q("reason_type", if(TextUtils.isEmpty(reasonType)) "" else  reasonType)
        d_2.q().H("wallet_tixian_progress_imp", withCommonParams(params))
    }
    fun trackProgressReasonImp(elapse: Long){
        var params = paramsWithElapse(elapse)
        d_2.q().H("wallet_tixian_progress_reason_imp", withCommonParams(params))
    }

}
