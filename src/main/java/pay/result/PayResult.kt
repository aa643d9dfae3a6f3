/*
 * Defines the final payment outcome, either success or a failure code, with its message, metrics,
 * optional cashier render data and process.
 */
package pay.result

import cashier.data.CashierResponseData
import org.json.JSONObject

/**
 * 功能描述:最终支付结果，一个成功或者一个失败码
 */
interface PayResult {

    fun isSuccess(): Boolean
    fun getCode(): String
    fun getErrorMsg(): String
    fun getFeMetrics(): JSONObject
    fun getUnifyCashierRenderInfo(): CashierResponseData?
    fun getProcess(): String
}
