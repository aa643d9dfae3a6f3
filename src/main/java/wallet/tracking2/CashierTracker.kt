/*
 * Reports cashier and password-verification events. Each public method packs its own fields into a
 * JSONObject and passes it to reportEvent. reportEvent builds common log params from appId and
 * merchantId, adds cashier_style "2", copies the event fields on top and sends the result through
 * GaltaNorManager under the event name. appId and merchantId are mutable and read only at report
 * time, so set them before any report call, or the empty-string defaults go into the common
 * params.
 */
package wallet.tracking2

import com.android.ttcjpaysdk.base.GaltaNorManager
import com.android.ttcjpaysdk.base.ktextension.putSafely
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import logging.GaltaNorLogProvider
import org.json.JSONObject

class CashierTracker : GaltaNorLogProvider {

    /**
     * Exposed as a plain Java field and read on every reportEvent call, so a change affects only
     * events reported afterwards.
     */
    @JvmField
    var appId: String = ""

    @JvmField
    var merchantId: String = ""

    /**
     * For example, ("fail", "timeout") adds result="fail" and error_message="timeout" on top of
     * the common params.
     */
    fun reportPayFinishPage(result: String, errorMessage: String) {
        val reportParams = JSONObject().apply {
            putSafely(Params.RESULT, result)
            putSafely(Params.ERROR_MESSAGE, errorMessage)
        }
        reportEvent(EventName.WALLET_CASHIER_PAY_FINISH_PAGE_IMP, reportParams)
    }

    fun reportPasswordVerifyPageImp() {
        reportEvent(EventName.WALLET_PASSWORD_VERIFY_PAGE_IMP, JSONObject())
    }

    /**
     * time is stored as an integer under the "time" key.
     */
    fun reportPasswordInput(time: Int) {
        val reportParams = JSONObject().apply {
            putSafely(Params.TIME, time)
        }
        reportEvent(EventName.WALLET_PASSWORD_VERIFY_PAGE_INPUT, reportParams)
    }

    fun reportPasswordClick(buttonName: String) {
        val reportParams = JSONObject().apply {
            putSafely(Params.BUTTON_NAME, buttonName)
        }
        reportEvent(EventName.WALLET_PASSWORD_VERIFY_PAGE_CLICK, reportParams)
    }

    // Merges the given params into the common log params and reports them
    private fun reportEvent(eventName: String, params: JSONObject) {
        val logParams = GaltaNorParamsUtils.getCommonLogParams(appId, merchantId)
        // cashier_style is the same fixed "2" for every event from this class.
        logParams.putSafely(Params.CASHIER_STYLE, Params.VALUE_CASHIER_STYLE)
        // Event fields are copied after the common params and cashier_style, so a field sharing
        // one of their keys is written last.
        params.keys().forEach { key ->
            logParams.putSafely(key, params.get(key))
        }
        GaltaNorManager.getInstance().onEvent(eventName, logParams)
    }

    // event name
    private object EventName {
        const val WALLET_CASHIER_PAY_FINISH_PAGE_IMP = "wallet_cashier_pay_finish_page_imp"
        const val WALLET_PASSWORD_VERIFY_PAGE_IMP = "wallet_password_verify_page_imp"
        const val WALLET_PASSWORD_VERIFY_PAGE_INPUT = "wallet_password_verify_page_input"
        const val WALLET_PASSWORD_VERIFY_PAGE_CLICK = "wallet_password_verify_page_click"

    }

    // param key
    private object Params {
        const val RESULT = "result"
        const val ERROR_MESSAGE = "error_message"

        const val BUTTON_NAME = "button_name"

        const val TIME = "time"
        const val CASHIER_STYLE = "cashier_style"
        const val VALUE_CASHIER_STYLE = "2"
    }
}
