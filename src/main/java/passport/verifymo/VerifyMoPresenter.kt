/*
 * Declares the presenter contract for the verify-mobile step. It exposes the step's verification
 * data, takes a network callback for the step result, and extends UniContextLifecycle.
 */
package passport.verifymo

import app.network4.NetworkCallback
import app.signin.base.UniContextLifecycle
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.VerifyIdentityStepInfo

interface VerifyMoPresenter : UniContextLifecycle {

    fun getVerifyMoInfo(): VerifyIdentityStepInfo.VerifyMoIdentifyBean?

    fun setCallback(callback: NetworkCallback<BaseStepData>)
}
