/*
 * Supplies the verify-mo step's data from the step info and sends the verifyMo request through an
 * AuthVerifyApi built from the same payload, handing over the presenter's callback. The payload is
 * kept in two places: in the API and in the base presenter's payload field.
 */
package passport.verify

import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.VerifyIdentityStepInfo
import com.ss.lark.android.passport.biz.feature.consistent.api.AuthVerifyApi
import app.network4.NetworkCallback
import app.signin.base.BaseSignInPresenter
import verifymo.VerifyMoModel

class VerifyIdentityModel(private val stepInfo: VerifyIdentityStepInfo?, payload: MelbeBexPayload) :
    BaseSignInPresenter(), VerifyMoModel {
    private val verifyApi: AuthVerifyApi

    init {
        this.verifyApi = AuthVerifyApi(payload)
        this.payload = payload
    }

    override fun getVerifyMoInfo(): VerifyIdentityStepInfo.VerifyMoIdentifyBean? {
        return this.stepInfo?.verifyMo
    }

    override fun setCallback(callback: NetworkCallback<BaseStepData>) {
        val api = this.verifyApi
        val flowType = this.stepInfo?.verifyMo?.flowType
        val uniContext = getUniContext()
        // A missing step info or usePackageDomain flag falls back to false, while a null flowType
        // is passed through as is.
        val call = api.verifyMo(flowType, uniContext, this.stepInfo?.usePackageDomain ?: false, callback)
        bindRequest(call)
    }
}
