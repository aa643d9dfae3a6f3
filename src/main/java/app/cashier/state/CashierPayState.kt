/*
 * Process-wide cashier state held in a singleton whose members are static to Java callers, so
 * every page that touches it sees the same values. shouldShowError reads both isRetryRequired and
 * the stored answer's code, so both must be current before it is asked.
 */
package app.cashier.state

import com.android.ttcjpaysdk.base.service.ICJPayPaymentMethodService
import com.android.ttcjpaysdk.thirdparty.data.FrontPreTradeInfo
import com.android.ttcjpaysdk.thirdparty.data.FrontSubPayTypeInfo
import org.json.JSONObject

/**
 * The cashier's state while a payment is made: the last pre-trade answer, the pay type picked from
 * it, whether the pay types must be queried again, and what the cashier was opened with.
 */
object CashierPayState {
    /**
     * Never null: it holds a default-constructed FrontPreTradeInfo until a pre-trade reply
     * replaces it.
     */
    @JvmStatic
    var preTradeInfo: FrontPreTradeInfo = FrontPreTradeInfo()

    /** Set while a pay type query is pending or failed; a successful query clears it. */
    @JvmStatic
    var isRetryRequired: Boolean = false

    /**
     * Null until the cashier's parameters are stored, so readers must handle the null.
     */
    @JvmStatic
    var outParams: OutParams? = null

    /**
     * Null when no pay type is picked; resetSelection returns it to null.
     */
    @JvmStatic
    var chosenSubPayType: FrontSubPayTypeInfo? = null

    /** Forgets the picked pay type (after a new pre-trade answer). */
    @JvmStatic
    fun resetSelection() {
        chosenSubPayType = null
    }

    /** Whether the page shows its error: a query is to be retried, or the last answer failed. */
    @JvmStatic
    fun shouldShowError(): Boolean = isRetryRequired || preTradeInfo.code != "CD000000"

    /** What the cashier was opened with. */
    class OutParams {
        var processInfo: String? = null
        var ifHasExpanded: Boolean = false
        var expandResult: Map<String, Boolean>? = null
        var forbidCombinePay: Boolean = false
        var bindCardInfo: JSONObject? = null
        var isFront: Boolean = false
        var fromScene: ICJPayPaymentMethodService.FromScene? = null
        var hostInfo: JSONObject? = null
        var source: String? = null
        var secondaryConfirmInfo: String? = null
        var payNewCardReconfirmInfo: String? = null
        var nextPage: String? = null
    }
}
