/*
 * Contract for the bind-email step. It exposes the step info, which may be null, and submits a
 * credential and code type, reporting the result to a callback.
 */
package passport.bindemail

import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.BindEmailStepInfo
import app.network4.NetworkCallback
import app.signin.base.UniContextLifecycle

interface BindEmailStepContract : UniContextLifecycle {

    fun getBindEmailStepInfo(): BindEmailStepInfo?

    fun submitBindEmail(
        credential: String,
        codeType: Int,
        callback: NetworkCallback<BaseStepData>
    )
}
