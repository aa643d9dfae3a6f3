/*
 * Fingerprint parameters for the BIO flow, valid only for FINGER type with user, merchant, app and
 * device ids present.
 */
package verify.params

import com.android.ttcjpaysdk.base.service.DyVerifyFlow

/**
 * 指纹验证的参数
 */
class BioVerifyParams(
    var toast: String = "",
    var uid: String = "",
    var aid: String = "",
    var did: String = "",
    var verify_type: String = ""
) : BaseVerifyParams() {

    override fun isValid(): Boolean {
        return verify_type == "FINGER" && !uid.isBlank()
                && !merchant_id.isBlank() && !app_id.isBlank() && !did.isBlank()
    }

    /**
     * Always asks for a mask, unlike the base default.
     */
    override fun needMask(): Boolean { return true }

    override val vmFlowType: DyVerifyFlow
        get() = DyVerifyFlow.BIO
}
