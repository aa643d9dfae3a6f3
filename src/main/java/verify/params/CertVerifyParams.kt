/*
 * Certificate verification parameters for the CERT flow; validity and masking also depend on the
 * coordinator's customized config at call time.
 */
package verify.params

import com.android.ttcjpaysdk.base.framework.AnimUtil
import com.android.ttcjpaysdk.base.service.DyVerifyFlow
import com.android.ttcjpaysdk.verify.base.DyVerifyCoordinator

/**
 * 证书验证方式的参数
 */
class CertVerifyParams(
        var cert_dn: String? = "",
        var cert_sn: String? = "",
        var did: String = "",
        var sign_factor: String = "",
        var sign_factor_id: String = "",
        var title: String = "",
        var sub_title: String = "",
        var confirm_btn: String = "",
        var bottom_btn_action: String = "",
        var bottom_btn_text: String = ""
) : BaseVerifyParams() {

    /**
     * Only "change" or "cancel" with a non-blank label counts.
     */
    fun isBottomBtnActionValid(): Boolean {
        return (bottom_btn_action == "change" || bottom_btn_action == "cancel") && !bottom_btn_text.isBlank()
    }

    /**
     * Fails if merchant or app id is blank, or if the config needs a cert sign but has no sign
     * data; a null config passes.
     */
    override fun isValid(): Boolean {
        return !merchant_id.isBlank() && !app_id.isBlank() &&
                !(DyVerifyCoordinator.instance.getCustomizedConfig()?.signData.isNullOrBlank() &&
                        DyVerifyCoordinator.instance.getCustomizedConfig()?.needCertSign == true)
    }

    /**
     * Masks when new animation is off or the animation stack is empty.
     */
    override fun needMask(): Boolean {
        return (DyVerifyCoordinator.instance.getCustomizedConfig()?.isNewAnim != true)
                || AnimUtil.isStackEmpty()
    }

    override val vmFlowType: DyVerifyFlow
        get() = DyVerifyFlow.CERT
}
