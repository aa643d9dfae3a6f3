/*
 * This singleton reports a possible session problem to the SessionInvalidListener service when the
 * retry path in CodeHandlerChain routes a 401 to it. All three hooks return false. So handleRetry
 * always reports this code as not retried, and the caller goes on with its normal error handling
 * after the notification.
 */
package passport.codehandler

import app.network4.ErrorContext
import app.network4.NetworkCallback
import app.network4.NetworkErrorHandler
import app.network4.RequestInfo
import com.ss.android.lark.passport.infra.base.network.inter.CodeHandlerAnno
import com.ss.android.lark.passport.infra.service.ServiceFinder
import com.ss.android.lark.passport.infra.service.SessionInvalidListener
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel

/**
 * 401: 通知 session 可能失效
 */
@CodeHandlerAnno(code = 401)
object SessionInvalidCodeHandler : NetworkErrorHandler {
    override fun handleNetworkError(errorModel: NetworkErrorResult?): Boolean {
        return false
    }

    override fun <T> handleFlowError(
        requester: RequestInfo,
        errorContext: ErrorContext?,
        errorModel: NetworkErrorResult,
        callback: NetworkCallback<T>
    ): Boolean {
        // The code is checked again, so a direct call with any other code sends no notification.
        if (errorModel.errorCode == 401) {
            ServiceFinder.getService(SessionInvalidListener::class.java)
                .sessionMayInvalid("401")
        }
        // False keeps the request from being treated as retried, even though the listener was
        // notified.
        return false
    }

    override fun handleResponseModel(responseModel: ResponseModel<*>?): Boolean {
        return false
    }
}
