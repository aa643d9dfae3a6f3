/*
 * Handles error code 50001 in a request flow by resending the original request to another host.
 * The error message is parsed as step data. Only when its next step is change_geo is the step info
 * read as a ChangeGeoStep. That step's target domain, with an https scheme, becomes the host of
 * the request, of its context and of a non-empty payload. The request is then marked force_local
 * and secure and resent with the caller's callback, so the retry's result reaches that same
 * callback. The other entry points return false or defer to the interface defaults.
 */
package passport.codehandler

import android.content.Context
import android.text.TextUtils
import app.network4.ErrorContext
import app.network4.NetworkCallback
import app.network4.NetworkErrorHandler
import app.network4.RequestInfo
import app.passport.melbebex.isNotEmptyPayload
import app.util.json.JsonParser2
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.infra.base.network.inter.CodeHandlerAnno
import com.ss.android.lark.passport.infra.base.network.model.ChangeGeoStep
import com.ss.android.lark.passport.infra.base.network.service.RequestService
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload

/**
 * HandlerCodeResolver reads this code to match the handler against an error code.
 */
@CodeHandlerAnno(code = 50001)
class ChangeGeoCodeHandler : NetworkErrorHandler {

    companion object {

        private const val TAG: String = "ChangeGeoCodeHandler"

    }

    /**
     * This key is added to the retried request's body.
     */
    private val FORCE_LOCAL_KEY: String = "force_local"

    override fun handleNetworkError(networkError: NetworkErrorResult?): Boolean {
        return false
    }

    override fun <T> handleFlowError(
        origRequest: RequestInfo,
        requestResult: ErrorContext?,
        networkError: NetworkErrorResult,
        callback: NetworkCallback<T>
    ): Boolean {
        if (requestResult == null) {
            PassportLog.error(TAG, "n_net_chang_geo_domain,requestResult is null")
            return false
        }
        // Parses the error body with the request service's own parser, passing the original
        // request, so the body is read the same way as a normal response.
        val stepData: BaseStepData? = RequestService.getInstance().requestParsed(
            responsePayload = requestResult.message,
            responseTarget = BaseStepData::class.java,
            request = origRequest
        ).data as BaseStepData?
        if (stepData == null || stepData.nextStep == null || !TextUtils.equals(stepData.nextStep, "change_geo")) {
            PassportLog.info(TAG, "n_net_chang_geo_domain,stepData is null or nextStep is not change_geo!")
            return false
        }
        val changeGeoStep: ChangeGeoStep? =
            JsonParser2.parseJson(stepData.stepInfo, ChangeGeoStep::class.java)
        val host = "https://" + changeGeoStep?.targetDomain
        // The payload is rebuilt only when it is not empty. It keeps its own data and takes the
        // new host.
        if (origRequest.melbeBexPayload.isNotEmptyPayload()) {
            origRequest.melbeBexPayload = MelbeBexPayload.create(origRequest.melbeBexPayload.melbeBex, host)
        }
        origRequest.host = host
        origRequest.uniContext?.requestHost = host
        PassportLog.info(TAG, "n_net_chang_geo_domain,nextStep is change_geo, targetDomain:" + changeGeoStep?.targetDomain)
        PassportLog.info(TAG, "n_net_retry_request")
        // requestBody is changed in place, so the resent request carries the flag.
        origRequest.requestBody.put(FORCE_LOCAL_KEY, true)
        origRequest.isSecure = true
        RequestService.getInstance().sendRequest(origRequest, callback)
        // Returning true tells the caller the error is taken. The retry's outcome is delivered
        // through the callback instead.
        return true
    }

    override fun handleResponseModel(responseModel: ResponseModel<*>?): Boolean {
        return false
    }

    override fun handleContextError(context: Context?, networkError: NetworkErrorResult?): Boolean {
        return super.handleContextError(context, networkError)
    }
}
