/*
 * Base for verification parameter types: shared identifiers plus an abstract flow type and
 * validity check.
 */
package verify.params

import com.android.ttcjpaysdk.base.service.DyVerifyFlow
import base.BaseBean

/**
 * 所有的验证方式参数的基类
 */
abstract class BaseVerifyParams(
        var member_biz_order_no: String = "",
        var app_id: String = "",
        var merchant_id: String = "",
        var verify_trace_id: String = "",
        var verify_params: String = ""): BaseBean {
    abstract val vmFlowType: DyVerifyFlow

    abstract fun isValid(): Boolean

    /**
     * No mask unless a subclass overrides this.
     */
    open fun needMask(): Boolean = false
}
