/*
 * Password verification parameters for the PASSWORD flow, valid with order, merchant and app ids
 * set, and always masked.
 */
package verify.params

import com.android.ttcjpaysdk.base.service.DyVerifyFlow

/**
 * 密码的参数
 */
class PasswordVerifyParams(
        var title: String = ""
) : BaseVerifyParams() {

    override fun isValid(): Boolean {
        return !member_biz_order_no.isBlank() && !merchant_id.isBlank() && !app_id.isBlank()
    }

    override fun needMask(): Boolean { return true }

    override val vmFlowType: DyVerifyFlow
        get() = DyVerifyFlow.PASSWORD
}
