/*
 * Declares the getters that pre-verification uses to pull its request inputs from the counter:
 * risk data, optionally cached, plus session, order, merchant, account and card-sign values.
 */
package welmevik.preverify

import com.android.ttcjpaysdk.thirdparty.data.GaltaNorCardSignParams
import com.android.ttcjpaysdk.thirdparty.data.GaltaNorMerchantInfo
import com.android.ttcjpaysdk.thirdparty.data.GaltaNorRiskInfo
import org.json.JSONObject

/**
 * 预校验获取预校验参数
 */
interface CounterParams {
    /**
     * 获取风控数据
     * @param useCache 是否使用缓存
     */
    fun getHttpRiskInfo(useCache: Boolean): GaltaNorRiskInfo
    fun getSessionToken(): String
    /**
     * Returns process info as a raw JSONObject rather than a typed model.
     */
    fun getProcessInfo(): JSONObject
    fun getAppId(): String
    fun getMerchantId(): String
    fun getOutTradeNo(): String
    fun getTradeNo(): String
    fun getAccountId(): String
    fun getIsPayAgainScene(): Boolean
    fun getTicket(): String
    fun getMerchantInfo(): GaltaNorMerchantInfo
    fun getCardSignBizContentParams(): GaltaNorCardSignParams
    fun getOrderSource(): String
}
