/*
 * SMS code verification parameters for the MSG flow, valid when merchant and app ids are
 * non-blank.
 */
package verify.params

import com.android.ttcjpaysdk.base.service.DyVerifyFlow
import com.android.ttcjpaysdk.verify.base.DyVerifyCoordinator

/**
 * 验证码的参数
 */
class MsgVerifyParams(
        var mobile_mask: String = "",
        var mobile_type: String = "",
        var title_text: String = ""
) : BaseVerifyParams() {

    override fun isValid(): Boolean {
        return !merchant_id.isBlank() && !app_id.isBlank()
    }

    /**
     * Masks when new animation is off or absent, or when the customized config explicitly asks for
     * a mask.
     */
    override fun needMask(): Boolean {
        return (DyVerifyCoordinator.instance.getCustomizedConfig()?.isNewAnim != true ||
                DyVerifyCoordinator.instance.getCustomizedConfig()?.needMask == true)
    }

    override val vmFlowType: DyVerifyFlow
        get() = DyVerifyFlow.MSG
}
