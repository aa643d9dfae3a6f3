/*
 * Each helper returns a new JSON object for a balance event; withCommonParams lays the page's
 * params over the payment context's common ones.
 */
package wallet.base

import bindcard2.PayContextHolder
import com.android.ttcjpaysdk.base.ktextension.putSafely
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import org.json.JSONObject

/**
 * The balance pages' base: the params their events carry. The common params are those of the payment
 * in progress ([PayContextHolder]).
 */
open class BalancePresenterView {

    /** The business params of a balance event: the amount the user is withdrawing (empty when none). */
    fun bizPrams(charge: String?): JSONObject = JSONObject().apply {
        putSafely("charge", charge ?: "")
    }

    /** The time since [startTime] (ms); a zero start (none recorded) gives no time. */
    fun paramsWithElapse(startTime: Long): JSONObject = JSONObject().apply {
        // A start of 1000 with the clock at 1500 gives time 500; a start of 0 leaves the object
        // empty.
        if (startTime != 0L) {
            putSafely("time", System.currentTimeMillis() - startTime)
        }
    }

    /** The common payment params with [params] merged over them. */
    fun withCommonParams(params: JSONObject): JSONObject {
        val common = GaltaNorParamsUtils.getCommonLogParams(PayContextHolder.getAppId(), PayContextHolder.getMerchantId())
        // Keys in params overwrite common keys of the same name: common {a:1} with params {a:2,
        // b:3} yields {a:2, b:3}, returned as the common object.
        params.keys().forEach { key -> common.putSafely(key, params.get(key)) }
        return common
    }
}
