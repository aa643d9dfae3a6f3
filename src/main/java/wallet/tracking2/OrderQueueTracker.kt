/*
 * Reports events from the order-queue setup screens: the method list is shown, a method is
 * clicked, add-card is clicked and its result arrives, or the screen is closed. The class keeps no
 * state. Every method takes appId and merchantId as arguments, builds common log params from them,
 * adds its own fields and sends them through GaltaNorManager under a fixed event name. Every
 * method also derives cashier_style from orderqueueSource: "1" when the source is
 * wallet_withhold_open_page, and "2" otherwise.
 */
package wallet.tracking2

import com.android.ttcjpaysdk.base.GaltaNorManager
import com.android.ttcjpaysdk.base.ktextension.putSafely
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import com.android.ttcjpaysdk.cyronex.sign.bean.PayTypeItem
import logging.GaltaNorLogProvider
import org.json.JSONArray
import org.json.JSONObject

class OrderQueueTracker : GaltaNorLogProvider {

    /**
     * Besides the flag fields, serializes payTypeList into byte_sub_pay_list with one JSON object
     * per item, kept in list order.
     */
    fun reportMethodShow(
        merchantId: String,
        appId: String,
        isBankcard: Boolean,
        orderqueueSource: String,
        method: String,
        payTypeList: ArrayList<PayTypeItem>
    ) {
        GaltaNorManager.getInstance().onEvent(
            EventName.WALLET_ORDERQUEUE_SETUP_METHOD_SHOW,
            GaltaNorParamsUtils.getCommonLogParams(appId, merchantId).apply {
                putSafely(Params.IS_BANKCARD, isBankcard)
                putSafely(Params.ORDERQUEUE_SOURCE, orderqueueSource)
                putSafely(Params.METHOD, method)
                // Source "wallet_withhold_open_page" gives "1". Any other source, including an
                // empty string, gives "2".
                putSafely(Params.CASHIER_STYLE, if (orderqueueSource == Params.VALUE_WALLET_WITHHOLD_OPEN_PAGE) "1" else Params.CASHIER_STYLE_VALUE)
                // The array is stored as its toString() text, not as a nested JSONArray, so the
                // value under byte_sub_pay_list is a string.
                putSafely(Params.BYTE_SUB_PAY_LIST, JSONArray().apply {
                    // An empty payTypeList yields the string "[]".
                    payTypeList.forEach { payTypeItem ->
                        JSONObject().apply {
                            putSafely(Params.SHOW_NAME, payTypeItem.displayName)
                            // An item counts as supported only when not_support_msg is blank, so
                            // both "" and "  " give support=true.
                            putSafely(Params.SUPPORTED, payTypeItem.not_support_msg.isBlank())
                            // The reason is added only when the message is non-empty. A
                            // whitespace-only message such as "  " is therefore written as
                            // unsupported_reason while support is true.
                            payTypeItem.not_support_msg.takeIf { it.isNotEmpty() }?.let {
                                putSafely(Params.UNSUPPORTED_REASON, it)
                            }
                        }.let { subJsonObject ->
                            put(subJsonObject)
                        }
                    }
                }.toString())
            }
        )
    }

    fun reportAddCardClick(
        merchantId: String,
        appId: String,
        isBankcard: Boolean,
        orderqueueSource: String,
        method: String
    ) {
        GaltaNorManager.getInstance().onEvent(
            EventName.WALLET_ORDERQUEUE_SETUP_ADDCARD_CLICK,
            GaltaNorParamsUtils.getCommonLogParams(appId, merchantId).apply {
                putSafely(Params.IS_BANKCARD, isBankcard)
                putSafely(Params.ORDERQUEUE_SOURCE, orderqueueSource)
                putSafely(Params.METHOD, method)
                putSafely(Params.CASHIER_STYLE, if (orderqueueSource == Params.VALUE_WALLET_WITHHOLD_OPEN_PAGE) "1" else Params.CASHIER_STYLE_VALUE)
            }
        )
    }

    /**
     * result is written as an integer. This event carries neither is_bankcard nor method.
     */
    fun reportAddCardResult(
        merchantId: String,
        appId: String,
        orderqueueSource: String,
        result: Int
    ) {
        GaltaNorManager.getInstance().onEvent(
            EventName.WALLET_ORDERQUEUE_SETUP_ADDCARD_RESULT,
            GaltaNorParamsUtils.getCommonLogParams(appId, merchantId).apply {
                putSafely(Params.ORDERQUEUE_SOURCE, orderqueueSource)
                putSafely(Params.CASHIER_STYLE, if (orderqueueSource == Params.VALUE_WALLET_WITHHOLD_OPEN_PAGE) "1" else Params.CASHIER_STYLE_VALUE)
                putSafely(Params.RESULT, result)
            }
        )
    }

    /**
     * The same method value is written twice, under both button_name and method.
     */
    fun reportMethodClick(
        merchantId: String,
        appId: String,
        isBankcard: Boolean,
        orderqueueSource: String,
        method: String
    ) {
        GaltaNorManager.getInstance().onEvent(
            EventName.WALLET_ORDERQUEUE_SETUP_METHOD_CLICK,
            GaltaNorParamsUtils.getCommonLogParams(appId, merchantId).apply {
                putSafely(Params.IS_BANKCARD, isBankcard)
                putSafely(Params.BUTTON_NAME, method)
                putSafely(Params.METHOD, method)
                putSafely(Params.ORDERQUEUE_SOURCE, orderqueueSource)
                putSafely(Params.CASHIER_STYLE, if (orderqueueSource == Params.VALUE_WALLET_WITHHOLD_OPEN_PAGE) "1" else Params.CASHIER_STYLE_VALUE)
            }
        )
    }

    /**
     * Adds only orderqueue_source and cashier_style to the common params.
     */
    fun reportMethodClose(
        merchantId: String,
        appId: String,
        orderqueueSource: String
    ) {
        GaltaNorManager.getInstance().onEvent(
            EventName.WALLET_ORDERQUEUE_SETUP_METHOD_CLOSE,
            GaltaNorParamsUtils.getCommonLogParams(appId, merchantId).apply {
                putSafely(Params.ORDERQUEUE_SOURCE, orderqueueSource)
                putSafely(Params.CASHIER_STYLE, if (orderqueueSource == Params.VALUE_WALLET_WITHHOLD_OPEN_PAGE) "1" else Params.CASHIER_STYLE_VALUE)
            }
        )
    }

    /**
     * The event-name and key objects are private to the companion, so only this class can use
     * them.
     */
    companion object {
        // event name
        private object EventName {
            const val WALLET_ORDERQUEUE_SETUP_METHOD_SHOW = "wallet_orderqueue_setup_method_show"
            const val WALLET_ORDERQUEUE_SETUP_METHOD_CLICK = "wallet_orderqueue_setup_method_click"
            const val WALLET_ORDERQUEUE_SETUP_ADDCARD_CLICK = "wallet_orderqueue_setup_addcard_click"
            const val WALLET_ORDERQUEUE_SETUP_ADDCARD_RESULT = "wallet_orderqueue_setup_addcard_result"
            const val WALLET_ORDERQUEUE_SETUP_METHOD_CLOSE = "wallet_orderqueue_setup_method_close"
        }

        // param key
        private object Params {
            const val IS_BANKCARD = "is_bankcard"
            const val UNSUPPORTED_REASON = "unsupported_reason"
            const val SHOW_NAME = "show_name"
            const val BUTTON_NAME = "button_name"
            const val METHOD = "method"
            const val ORDERQUEUE_SOURCE = "orderqueue_source"
            const val BYTE_SUB_PAY_LIST = "byte_sub_pay_list"
            /**
             * The key emitted in each pay-list item is "support".
             */
            const val SUPPORTED = "support"
            const val CASHIER_STYLE = "cashier_style"
            const val RESULT = "result"

            /**
             * This is the only source value that switches cashier_style to "1".
             */
            const val VALUE_WALLET_WITHHOLD_OPEN_PAGE = "wallet_withhold_open_page"
            const val CASHIER_STYLE_VALUE = "2"
        }

    }
}
