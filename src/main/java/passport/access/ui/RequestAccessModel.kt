/*
 * Declares the model side of the request-access step. It hands out the routed step info and sends
 * a filled application map, and the callback receives the resulting step data.
 */
package passport.access.ui

import app.network4.NetworkCallback
import app.signin.base.UniContextLifecycle
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.lark.android.passport.biz.feature.request_access.mvp.RequestAccessStepInfo

interface RequestAccessModel: UniContextLifecycle {
    fun getStepInfo(): RequestAccessStepInfo?
    //申请访问权限
    fun submitApplication(
        applyMap: MutableMap<String, Any?>,
        networkCallback: NetworkCallback<BaseStepData?>,
    )
}
