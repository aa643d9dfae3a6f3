/*
 * Serves as the request-access model on a sign-in presenter base. A constructor fills stepInfo,
 * and submitApplication sends the apply map through FeatureCApi with this step's uniContext.
 */
package passport.access.ui

import android.content.Intent
import android.os.Bundle
import app.network4.NetworkCallback
import app.passport.flow.MelbeBexRouter
import app.passport.flow.FlowStepViewModel
import app.signin.base.BaseSignInPresenter
import com.ss.android.lark.passport.infra.base.router.RouterFieldAnno
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.lark.android.passport.biz.feature.FeatureCApi
import com.ss.lark.android.passport.biz.feature.request_access.mvp.RequestAccessStepInfo

/**
 * Step info comes either from the flow view model or from routed data, depending on
 * MelbeBexRouter.useViewModelStepInfo().
 */
class RequestAccessStep() : BaseSignInPresenter(), RequestAccessModel {
    /**
     * Marked for router injection and starts out null. The intent constructor can fill it through
     * injectRouterFields, while the other paths assign it directly.
     */
    @RouterFieldAnno
    private var stepInfo: RequestAccessStepInfo? = null

    constructor(intent: Intent, viewModel: FlowStepViewModel) : this() {
        if (MelbeBexRouter.useViewModelStepInfo()) {
            stepInfo = viewModel.typedStepInfo(
                RequestAccessStepInfo::class.java
            )
        } else {
            MelbeBexRouter.injectRouterFields(this, intent)
        }
    }

    constructor(bundle: Bundle?, viewModel: FlowStepViewModel) : this() {
        // For the bundle path, a null bundle is passed to MelbeBexRouter.getStepInfo as is.
        stepInfo = (if (MelbeBexRouter.useViewModelStepInfo()) {
            viewModel.typedStepInfo(
                RequestAccessStepInfo::class.java
            )
        } else {
            MelbeBexRouter.getStepInfo(bundle, RequestAccessStepInfo::class.java)
        })

    }

    /**
     * 申请权限
     */
    override fun submitApplication(
        applyMap: MutableMap<String, Any?>,
        networkCallback: NetworkCallback<BaseStepData?>,
    ) {
        // The caller's callback goes straight to the API call, and the request the API returns is
        // handed to bindRequest.
        bindRequest(
            FeatureCApi.applyRequestAccess(uniContext, applyMap,
            networkCallback))
    }

    override fun getStepInfo(): RequestAccessStepInfo? {
        return stepInfo
    }
}
