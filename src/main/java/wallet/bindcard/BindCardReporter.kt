/*
 * Sends a bind-card interface status event: report wraps method, code, msg and ext in a Runnable
 * handed to PassportUserCallbacks.execute, whose run builds parameters from PayContextHolder's
 * merchant and app IDs, adds the four values and submits them as
 * wallet_rd_bindcard_interface_status.
 */
package wallet.bindcard

import com.android.ttcjpaysdk.base.d_2
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import app.pay3.PassportUserCallbacks
import bindcard2.PayContextHolder

/**
 * 绑卡相关上报工具类
 */
object BindCardReporter {
    
    /**
     * 上报绑卡接口状态
     */
    fun report(method: String, code: String, msg: String, ext: String) {
        PassportUserCallbacks.execute(
            BindCardReportTask(method, code, msg, ext)
        )
    }

    private class BindCardReportTask(
        private val method: String,
        private val code: String,
        private val msg: String,
        private val ext: String
    ) : Runnable {
        override fun run() {
            // Every Throwable from building or sending the parameters is caught and dropped, so a
            // failed report stays silent.
            try {
                val params = GaltaNorParamsUtils.j(
                    PayContextHolder.getMerchantId(),
                    PayContextHolder.getAppId()
                )
                params.put("method", method)
                params.put("code", code)
                params.put("msg", msg)
                params.put("ext", ext)
                d_2.q().I("wallet_rd_bindcard_interface_status", params)
            } catch (ignored: Throwable) {
            }
        }
    }
}
