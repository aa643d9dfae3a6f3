/*
 * One process-wide instance drives identity-provider sign-in in two steps. fetchLoginStep posts
 * the company, provider type and email to the login endpoint and returns the step together with
 * the flow payload to carry forward. launchIdp then routes that step on through the passport
 * router. Nothing is kept between the two calls, so the caller must pass the step and payload from
 * the first to the second.
 */
package idpflow

import android.app.Activity
import app.network4.NetworkCallback
import app.passport.flow.MelbeBexRouter
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.infra.base.router.RouterScene
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload
import com.ss.lark.android.passport.biz.feature.consistent.api.postFlowRequest
import melbebex.DataCallback
import melbebex.MelbeBexResult
import java.lang.reflect.Type

/** Signing in through the tenant's identity provider (single sign-on): its login step, then the provider's page. */
class IdpFlowManager private constructor() {

    /**
     * Asks the passport server for the first step of signing in with the identity provider of
     * [companyName] (the company's SSO name, with its domain when known); [idpType] and [email]
     * narrow it when given. The step comes with the flow's payload.
     */
    fun fetchLoginStep(
        uniContext: UniContext?,
        payload: MelbeBexPayload?,
        companyName: String?,
        idpType: String?,
        email: String?,
        callback: DataCallback<MelbeBexResult<BaseStepData>>
    ) {
        // A missing payload becomes an empty one, so the request always carries a payload, and the
        // same object is the fallback for the response.
        val flowPayload = payload ?: MelbeBexPayload(null, null)
        // The map's keys are the server's field names, so companyName is sent as sso_domain.
        postFlowRequest(
            flowPayload, "/accounts/idp/login",
            mapOf("sso_domain" to companyName, "idp_type" to idpType, "email" to email),
            uniContext, false,
            object : NetworkCallback<BaseStepData> {
                override fun onSuccess(responseModel: ResponseModel<BaseStepData>) {
                    // Prefers the payload the server returned; when the response has none, the
                    // request's payload is used instead, so the result always carries one.
                    callback.onSuccess(MelbeBexResult(responseModel.data, responseModel.melbeBexPayload ?: flowPayload))
                }

                override fun onError(errorResult: NetworkErrorResult) {
                    // Errors are passed to the caller unchanged.
                    callback.onError(errorResult)
                }

                // Tells the network layer to parse the response data as BaseStepData.
                override fun getResponseType(): Type = BaseStepData::class.java
            })
    }

    /** Goes on to the identity provider's step [stepData] of the [idpType] provider from [activity]. */
    fun launchIdp(activity: Activity?, idpType: String?, stepData: BaseStepData?, payload: MelbeBexPayload?) {
        // Logs only the provider type and the next step's name.
        PassportLog.info(TAG, "launch idp type=$idpType step=${stepData?.nextStep}")
        // Routes with scene ALL and nulls for the optional arguments; a null activity or step is
        // passed on as given.
        MelbeBexRouter.routeNextStep(activity, stepData, RouterScene.ALL.value, null, payload, null)
    }

    companion object {
        private const val TAG = "IdpFlowManager"
        /**
         * Created eagerly with the companion, so getInstance always returns the same object.
         */
        private val instance = IdpFlowManager()

        @JvmStatic
        fun getInstance(): IdpFlowManager = instance
    }
}
