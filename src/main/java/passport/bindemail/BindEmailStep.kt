/*
 * Presenter for the bind-email sign-in step. It holds the step info and payload it was built with.
 * On submit it builds a login API call from the credential and code type, then hands the resulting
 * request to the base presenter's bindRequest.
 */
package passport.bindemail

import com.ss.android.lark.passport.infra.base.network.consistent.entity.Interoperability
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.BindEmailStepInfo
import com.ss.lark.android.passport.biz.feature.consistent.api.MelbeBexLoginApi
import app.network4.NetworkCallback
import app.signin.base.BaseSignInPresenter

class BindEmailStep(
    private val bindEmailStepInfo: BindEmailStepInfo?,
    payload: MelbeBexPayload
) : BaseSignInPresenter(), BindEmailStepContract {

    init {
        // Stores the constructor payload on the property inherited from the base presenter.
        this.payload = payload
    }

    override fun getBindEmailStepInfo(): BindEmailStepInfo? {
        return bindEmailStepInfo
    }

    override fun submitBindEmail(
        credential: String,
        codeType: Int,
        callback: NetworkCallback<BaseStepData>
    ) {
        // A new API instance is built on each submit. Its payload comes from a fresh
        // Interoperability domain, not from the payload passed to the constructor.
        val loginApi = MelbeBexLoginApi(MelbeBexPayload.createWithDomain(Interoperability()))
        // If the step info is null, a null flow type is sent. The third argument is always 0, and
        // uniContext comes from the base presenter.
        bindRequest(
            loginApi.loginWithCredential(
                bindEmailStepInfo?.flowType,
                credential,
                0,
                codeType,
                uniContext,
                callback
            )
        )
    }
}
