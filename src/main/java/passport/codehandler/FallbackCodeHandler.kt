/*
 * Handles error code 4233 as a singleton. It claims the error in the network-error and
 * response-model paths by returning true without acting on it. The flow and context paths defer to
 * the interface defaults.
 */
package passport.codehandler

import android.content.Context
import app.network4.ErrorContext
import app.network4.NetworkCallback
import app.network4.NetworkErrorHandler
import app.network4.RequestInfo
import com.ss.android.lark.passport.infra.base.network.inter.CodeHandlerAnno
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel

@CodeHandlerAnno(code = 4233)
object FallbackCodeHandler : NetworkErrorHandler {
    override fun handleNetworkError(networkError: NetworkErrorResult?): Boolean {
        return true
    }

    override fun <T> handleFlowError(
        requestInfo: RequestInfo,
        requestResult: ErrorContext?,
        networkError: NetworkErrorResult,
        callback: NetworkCallback<T>
    ): Boolean {
        return super.handleFlowError(requestInfo, requestResult, networkError, callback)
    }

    override fun handleResponseModel(responseModel: ResponseModel<*>?): Boolean {
        return true
    }

    override fun handleContextError(context: Context?, networkError: NetworkErrorResult?): Boolean {
        return super.handleContextError(context, networkError)
    }
}
