/*
 * Keeps the step info and the token, builds an AuthVerifyApi from the payload, and sends each code
 * with the step's flow type and domain choice. The call is handed to the base presenter so it is
 * tied to the step.
 */
package passport

import app.network4.NetworkCallback
import app.signin.base.BaseSignInPresenter
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.VerifyIdentityStepInfo
import com.ss.lark.android.passport.biz.feature.consistent.api.AuthVerifyApi

/** The model of the verify-code step: the step's info, the flow's token, and the code check it sends. */
class VerifyModel2(
    val stepInfo: VerifyIdentityStepInfo?,
    val token: String?,
    payload: MelbeBexPayload
) : BaseSignInPresenter() {
    /**
     * This is built from the same payload that is also set on the base presenter.
     */
    private val verifyApi = AuthVerifyApi(payload)

    init {
        // The base presenter gets the payload that getUniContext and bindRequest work with.
        this.payload = payload
    }

    /** How the code is asked for (null when the step carries no verify-code info). */
    val verifyIdentifyBean: VerifyIdentityStepInfo.VerifyIdentifyBean?
        get() = stepInfo?.verifyCode

    /** Sends [code] for checking; the request is cancelled when the step ends. */
    fun verifyCode(code: String, callback: NetworkCallback<BaseStepData>) {
        // A missing step info or verify bean sends a null flow type, and a missing domain flag
        // sends false.
        val call = verifyApi.verifyCode(verifyIdentifyBean?.flowType, code, getUniContext(), stepInfo?.usePackageDomain ?: false, callback)
        bindRequest(call)
    }
}
