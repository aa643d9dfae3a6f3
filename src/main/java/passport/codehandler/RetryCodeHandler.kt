/*
 * Retries a request that failed with its annotated code, when CodeHandlerChain.handleRetry selects
 * it from its default list. The retry passes the original RequestInfo and the same callback to
 * RequestService. The callback therefore receives the outcome of the resent request. The plain
 * error and response hooks always decline by returning false.
 */
package passport.codehandler

import app.network4.ErrorContext
import app.network4.NetworkCallback
import app.network4.NetworkErrorHandler
import app.network4.RequestInfo
import com.ss.android.lark.passport.infra.base.network.consumeRsaEnabled
import com.ss.android.lark.passport.infra.base.network.inter.CodeHandlerAnno
import com.ss.android.lark.passport.infra.base.network.service.RequestService
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel

/**
 * Resends the request on code 4220.
 */
@CodeHandlerAnno(code = 4220)
open class RetryCodeHandler : NetworkErrorHandler {
    override fun handleNetworkError(errorModel: NetworkErrorResult?): Boolean {
        return false
    }

    override fun <T> handleFlowError(
        requester: RequestInfo,
        errorContext: ErrorContext?,
        errorModel: NetworkErrorResult,
        callback: NetworkCallback<T>
    ): Boolean {
        // The request is resent only when consumeRsaEnabled() returns true. Otherwise false tells
        // handleRetry that no retry took place.
        if (consumeRsaEnabled()) {
            //再发起一次请求
            RequestService.request(requester, callback)
            // True means the callback now belongs to the resent request.
            return true
        }
        return false
    }

    override fun handleResponseModel(responseModel: ResponseModel<*>?): Boolean {
        return false
    }
}
