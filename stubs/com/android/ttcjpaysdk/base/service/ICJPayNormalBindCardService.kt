// Stand-in for the payment SDK's bind-card service type (com.android.ttcjpaysdk.base.service): the
// host's card binding flow, looked up through GaltaNorServiceManager (none is registered here, so
// no card is bound) and the kinds its requests carry.
package com.android.ttcjpaysdk.base.service

import android.app.Activity
import org.json.JSONObject
import com.android.ttcjpaysdk.base.service.bean.NormalBindCardBean

interface ICJPayNormalBindCardService {
    fun setPayNewCardCallback(callback: ICJPayNewCardCallback?)

    fun setPayTimeTrackCallback(callback: ICJPayTimeTrackCallback?)

    fun startBindCardProcess(activity: Activity, type: BindCardType, bean: NormalBindCardBean, callback: INormalBindCardCallback?)

    enum class BindCardType { TYPE_PAY }

    enum class SourceType { Pay, FrontPay }

    enum class BizType { Null, Integrated, LocalLife, ECommerce }
}

/** What a card binding started from a payment asks of the payment page. */
interface ICJPayNewCardCallback {
    fun showLoading(enabled: Boolean, loadingText: String?)

    fun isShowLoadingMask(): Boolean

    fun getPayNewCardConfigs(): JSONObject
}

/** Told when a step of the card binding shows. */
interface ICJPayTimeTrackCallback {
    fun onShow(mark: String)
}

/** Told how the entrance of a card binding ended. */
interface INormalBindCardCallback {
    fun onEntranceResult(msg: String)
}

/** The payment method page's service kinds: which cashier the page was opened from. */
interface ICJPayPaymentMethodService {
    enum class FromScene { FROM_STANDARD, FROM_INTEGRATE, FROM_O_OUTER, FROM_FRONT_STANDARD, FROM_FRONT_ET }
}
