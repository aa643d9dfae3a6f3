/*
 * Reports wallet page events to d_2.q().H, one method per event with a fixed event name. Each
 * method starts from the map that bizPrams builds from charge (or amount), adds event-specific
 * values through params.q, and passes the result through withCommonParams. trackKeyboardClick is
 * the exception: it applies withCommonParams before adding click_key.
 * CashierState.preTradeResponse is read for the notice and balance fields and may be null.
 */
package wallet.tracking

import android.text.TextUtils
import app.pay.params.CashierState
import com.android.ttcjpaysdk.base.d_2
import com.android.ttcjpaysdk.base.ktextension.q
import wallet.base.BalancePresenterView

class WalletTixianTracker: BalancePresenterView() {

    companion object

    fun trackImpression(charge: String?, elapse: Long) {
        var params = bizPrams(charge)
        // elapse is a start timestamp in milliseconds, and 0 means loading_time is left out. For
        // example, elapse 1000 and a current time of 1500 give "500".
        if(elapse != 0L){
            params.q("loading_time", (System.currentTimeMillis() - elapse).toString())
        }
        // Falls back to an empty string when preTradeResponse or any nested field on the way to
        // notice is null.
        val notice: String =
            CashierState.preTradeResponse?.cashdesk_show_conf?.notice_info?.notice ?: ""
        // The value is 1 only when the notice text is non-empty, and 0 otherwise.
        params.q(
            "is_paytype_notice_show",
            if (TextUtils.isEmpty(notice)) 0 else 1
        )
        // This value is always reported as 0 here.
        params.q("is_tixian_record_show", 0)
        d_2.q().H("wallet_tixian_imp", withCommonParams(params))
    }
    fun trackInputMoneyShow(charge: String?){
        var params = bizPrams(charge)
        d_2.q().H("wallet_tixian_inputmoney", withCommonParams(params))
    }
    fun trackKeyboardVisibility(isShow: Boolean, charge: String?){
        // One method covers both directions by choosing the event name from isShow.
        var showStr = if (isShow) "wallet_tixian_keyboard_show" else "wallet_tixian_keyboard_hide"
        var params = bizPrams(charge)
        d_2.q().H(showStr, withCommonParams(params))
    }
    fun trackKeyboardClick(charge: String?, clickKey: String?){
        // Unlike the other methods, withCommonParams runs before click_key is added, and clickKey
        // goes in unchanged even when null.
        var params = withCommonParams(bizPrams(charge))
        params.q("click_key", clickKey)
        d_2.q().H("wallet_tixian_keyboard_click", params)
    }
    fun trackAllMoneyClick(charge: String?){
        var params = bizPrams(charge)
        d_2.q().H("wallet_tixian_allmoney", withCommonParams(params))
    }
    fun trackCardSelectShow(charge: String?){
        var params = bizPrams(charge)
        d_2.q().H("wallet_tixian_cardselect", withCommonParams(params))
    }
    fun trackCardSelectChange(charge: String?){
        var params = bizPrams(charge)
        d_2.q().H("wallet_tixian_cardselect_change", withCommonParams(params))
    }
    fun trackAddBankCardClick(charge: String?, fromState: String?){
        var params = bizPrams(charge)

        // A null or empty fromState is reported as an empty string.
        params.q("from", if(TextUtils.isEmpty(fromState)) "" else  fromState)
        d_2.q().H("wallet_tixian_cardselect_addbcard", withCommonParams(params))
    }
    fun trackConfirmClick(charge: String?, btnName: String?){
        var params = bizPrams(charge)
        params.q("button_name", if(TextUtils.isEmpty(btnName)) "" else btnName)
        d_2.q().H("wallet_tixian_confirm_click", withCommonParams(params))
    }
    fun trackServiceFeePopImp(charge: String?){
        var params = bizPrams(charge)
        d_2.q().H("wallet_tixian_servicefee_pop_imp", withCommonParams(params))
    }
    fun trackServiceFeePopClick(charge: String?, clickWay: String){
        var params = bizPrams(charge)
        // clickWay is non-null, so it is passed without the empty-string fallback that the other
        // methods use.
        params.q("click_name", clickWay)
        d_2.q().H("wallet_tixian_servicefee_pop_click", withCommonParams(params))
    }
    fun trackServiceFeeHalfPageImp(charge: String?){
        var params = bizPrams(charge)
        d_2.q().H("wallet_tixian_servicefee_info_halfpage_imp", withCommonParams(params))
    }
    fun trackServiceFeeHalfPageClick(charge: String?){
        var params = bizPrams(charge)
        d_2.q().H("wallet_tixian_servicefee_info_halfpage_click", withCommonParams(params))
    }
    fun trackServiceFeeInfoClick(charge: String?, ruleType: String){
        var params = bizPrams(charge)
        params.q("enter_from", ruleType)
        d_2.q().H("wallet_tixian_servicefee_info_click", withCommonParams(params))
    }
    fun trackRecordClick(charge: String?){
        var params = bizPrams(charge)
        d_2.q().H("wallet_tixian_balatixian_record_click", withCommonParams(params))
    }

    fun trackPerfectInfoClick(charge: String?, strType: String?){
        var params = bizPrams(charge)
        params.q("button_name", if(TextUtils.isEmpty(strType)) "" else strType)
        d_2.q().H("wallet_perfect_userinfo_pop_click", withCommonParams(params))
    }
    fun trackPerfectInfoShow(charge: String?){
        var params = bizPrams(charge)
        d_2.q().H("wallet_perfect_userinfo_pop_show", withCommonParams(params))
    }

    /**
     * amount feeds bizPrams and is also reported as amount_str.
     */
    fun trackRdConfirmClick(amount: String?){
        var params = bizPrams(amount)
        // This is null when preTradeResponse or user_info is missing.
        params.q("balance_amount", CashierState.preTradeResponse?.user_info?.balance_amount)
        params.q("amount_str", amount)
        d_2.q().H("wallet_rd_tixian_confirm_click", withCommonParams(params))
    }

}
