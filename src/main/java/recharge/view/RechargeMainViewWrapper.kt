/*
 * Supplies the recharge texts and limit-tip behaviour to the shared balance main view wrapper by
 * overriding its string hooks with recharge resource strings looked up through a(). The card limit
 * text reads the card from CashierState each time it is called, so it reflects whichever card is
 * stored there at that moment. The Q override lets the base class run first, then sets y()
 * visibility and the tip text from the first element of the limit check array.
 */
package recharge.view

import android.text.TextUtils
import android.view.View
import com.android.ttcjpaysdk.base.GaltaNorHostInfo
import com.android.ttcjpaysdk.thirdparty.balance.view.GaltaNorBalanceMainViewWrapper
import com.android.ttcjpaysdk.thirdparty.balancerecharge.R
import app.pay.params.CashierState
import galtanor.payment.support.BalancePayUtils

open class RechargeMainViewWrapper(view: View, clickCallback: GaltaNorBalanceMainViewWrapper.a_2) :
    GaltaNorBalanceMainViewWrapper(view, clickCallback) {
    // Builds the per-transaction and per-day limit text of the selected card
    override fun C(): String {
        var limitTextStr: String = ""

        // With no card in CashierState the let block is skipped and an empty string is returned.
        val card = CashierState.card
        card?.let {

            if (!TextUtils.isEmpty(it.perpay_limit)) {

                // The per-transaction limit is included only when the language string is exactly
                // "cn"; for any other language it is left out even if the card has one.
                if (!TextUtils.isEmpty(GaltaNorHostInfo.languageTypeStr) && GaltaNorHostInfo.languageTypeStr == "cn") {

                    // The raw limit is parsed with parseAmountValue and then formatted before it
                    // fills the resource placeholder.
                    val perpayLimit = a().resources.getString(R.string.cj_pay_recharge_perpay_limit, BalancePayUtils.formatAmount(
                        BalancePayUtils.parseAmountValue(it.perpay_limit)))
                    limitTextStr += perpayLimit
                }
            }
            if (!TextUtils.isEmpty(it.perday_limit)) {
                var perDayLimitText: String?
                if (TextUtils.isEmpty(limitTextStr)) {
                    perDayLimitText = a().resources.getString(R.string.cj_pay_recharge_perday_limit, BalancePayUtils.formatAmount(
                        BalancePayUtils.parseAmountValue(it.perday_limit)))
                } else  {
                    perDayLimitText = "，${a().resources.getString(R.string.cj_pay_recharge_perday, BalancePayUtils.formatAmount(
                        BalancePayUtils.parseAmountValue(it.perday_limit)))}"
                }
                limitTextStr += perDayLimitText
            }
        }
        return limitTextStr
    }

    override fun D(): String {
        return a().resources.getString(R.string.cj_pay_recharge_method)
    }

    override fun F(): String {
        return a().resources.getString(R.string.cj_pay_change_recharge)
    }

    override fun G(): String {
        return a().resources.getString(R.string.cj_pay_recharge_record_list)
    }

    // Refreshes the views and hides the input tip
    override fun l() {
        super.l()
        // Runs after super.l() so the hidden state wins over whatever the base refresh left.
        y().visibility = View.GONE
    }

    override fun p(): String {
        return a().resources.getString(R.string.cj_pay_recharge_add_new_card)
    }

    // Business type of this page
    override fun s(): String {
        return "recharge"
    }

    override fun q(): String {
        return a().resources.getString(R.string.cj_pay_recharge_amount_all)
    }

    override fun u(): String {
        return a().resources.getString(R.string.cj_pay_recharge_confirm)
    }

    override fun v(): String {
        return a().resources.getString(R.string.cj_pay_recharge_amount_hint)
    }

    override fun z(): String {
        return a().resources.getString(R.string.cj_pay_recharge_amount)
    }

    // Shows the exceeding-limit tip when the limit check yields -1 or -2
    override fun Q(amount: String?, limitCheck: LongArray) {
        super.Q(amount, limitCheck)
        // Only index 0 is read, so the array needs at least one element; any other value,
        // including 0, takes the else branch.
        if (limitCheck[0] == -1L || limitCheck[0] == -2L) {
            y().visibility = View.VISIBLE
            A()?.u(
                    a().resources.getString(R.string.cj_pay_recharge_exceeding_limit))
            O(false, true)
        } else  {
            y().visibility = View.GONE
            // Passing an empty string clears a tip that an earlier over-limit call may have set.
            A()?.u("")
            // O(false, true) is called in both branches, after the visibility and text change.
            O(false, true)
        }
    }
}
