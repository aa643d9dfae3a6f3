/*
 * Specialises the shared balance result view wrapper for recharge by returning recharge resource
 * strings for titles, status text and time labels. The g override lets the base class handle the
 * trade query data first, then decides on the discount banner using the pre-trade response held in
 * CashierState. Status-dependent texts are picked with the BalancePayUtils status checks.
 */
package recharge.view

import android.view.View
import com.android.ttcjpaysdk.thirdparty.balance.data.GaltaNorBalanceTradeQueryResponseBean
import com.android.ttcjpaysdk.thirdparty.balance.view.GaltaNorBalanceResultViewWrapper
import com.android.ttcjpaysdk.thirdparty.balancerecharge.R
import app.pay.params.CashierState
import galtanor.payment.support.BalanceDataFactory
import galtanor.payment.support.BalancePayUtils

class RechargeResultViewWrapper(view: View, clickCallback: GaltaNorBalanceResultViewWrapper.a_2) :
    GaltaNorBalanceResultViewWrapper(view, clickCallback) {

    override fun i(): String {
        return a().resources.getString(R.string.cj_pay_recharge_account_title)
    }

    override fun n(): String {
        return a().resources.getString(R.string.cj_pay_recharge_fail_desc_default)
    }

    override fun p(): String {
        return a().resources.getString(R.string.cj_pay_recharge_result)
    }

    // Shows the discount banner unless the user is in the experiment group
    override fun g(data: GaltaNorBalanceTradeQueryResponseBean?) {
        super.g(data)
        val preTradeResponseBean = CashierState.preTradeResponse
        // If the pre-trade response or its user_info is null, isHitExperimentGroup ends up null.
        val userInfo = preTradeResponseBean?.let{
            preTradeResponseBean.user_info
        }
        val isHitExperimentGroup = preTradeResponseBean?.let{
            userInfo?.isHitExperimentGroup()
        }
        // A null result counts as not in the group, so the banner is shown when the pre-trade data
        // is missing.
        if (isHitExperimentGroup == null || !isHitExperimentGroup) {
            data?.let{
                // The banner is parsed from the result page config of the trade query data;
                // nothing happens when data or j() is null.
                j()?.m(BalanceDataFactory.parseBanner(
                        data.result_page_show_conf.discount_banner), "")
            }
        }
    }

    override fun k(): String {
        return "recharge"
    }

    override fun q(status: String): String {
        // Success is checked before processing, and every other status, including unknown ones,
        // gets the failure text.
        return when {
            BalancePayUtils.isSuccessStatus(status) -> a().resources.getString(R.string.cj_pay_recharge_success)
            BalancePayUtils.isProcessingStatus(status) -> a().resources.getString(R.string.cj_pay_recharge_processing)
            else -> a().resources.getString(R.string.cj_pay_recharge_fail)
        }
    }

    override fun r(status: String): String {
        // Only a success status gets the arrival-time title; processing and failure both get the
        // apply-time title.
        return if (BalancePayUtils.isSuccessStatus(status)) {
            a().resources.getString(R.string.cj_pay_recharge_arrival_time_title)
        } else {
            a().resources.getString(R.string.cj_pay_recharge_apply_time_title)
        }
    }

    override fun o(): String {
        return ""
    }
}
