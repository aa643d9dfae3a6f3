/*
 * Routes one request's failures to handlers by comparing the code from HandlerCodeResolver with
 * the error or response code. handleError and handleResponse search only the handlers added
 * through addHandlers. handleRetry searches a fixed default list shared by every chain. In every
 * method the first matching handler is used and the search stops. The RequestInfo given at
 * construction is passed to retry handlers so they can resend the same request.
 */
package passport.codehandler

import app.network4.ErrorContext
import app.network4.NetworkCallback
import app.network4.NetworkErrorHandler
import app.network4.RequestInfo
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel

/**
 * Dispatches error codes to the handler registered for that code.
 */
class CodeHandlerChain(private val requester: RequestInfo) {
    /**
     * The order of addHandlers calls sets priority, because the first matching code wins.
     */
    private val handlers: MutableList<NetworkErrorHandler> = ArrayList()

    fun addHandlers(list: List<NetworkErrorHandler>?) {
        // A null list adds nothing. Duplicates are kept, but only the earlier one can ever match.
        if (list == null) return
        handlers.addAll(list)
    }

    fun handleError(result: NetworkErrorResult?): Boolean {
        if (result == null) {
            return false
        }
        val code = result.errorCode
        for (handler in handlers) {
            val handlerCode = HandlerCodeResolver.getHandlerCode(handler)
            // A handler whose code resolves to null never matches. The method returns true once a
            // handler matches, whatever the handler returns itself.
            if (handlerCode != null && code == handlerCode) {
                handler.handleNetworkError(result)
                return true
            }
        }
        return false
    }

    /**
     * Unlike handleError, this method uses DEFAULT_HANDLERS and not the added handlers. It returns
     * the handler's own result, so a matched handler that declines still gives false.
     */
    fun <T> handleRetry(
        result: NetworkErrorResult,
        callback: NetworkCallback<T>,
        errorContext: ErrorContext?
    ): Boolean {
        val code = result.errorCode
        for (handler in DEFAULT_HANDLERS) {
            val handlerCode = HandlerCodeResolver.getHandlerCode(handler)
            if (handlerCode != null && code == handlerCode) {
                val res = handler.handleFlowError(requester, errorContext, result, callback)
                PassportLog.info(TAG, "handleRetry res=$res, code=$code")
                return res
            }
        }
        return false
    }

    /**
     * This works like handleError but matches on the response model's code and calls
     * handleResponseModel.
     */
    fun handleResponse(model: ResponseModel<*>?): Boolean {
        if (model == null) {
            return false
        }
        val code = model.code
        for (handler in handlers) {
            val handlerCode = HandlerCodeResolver.getHandlerCode(handler)
            if (handlerCode != null && code == handlerCode) {
                handler.handleResponseModel(model)
                return true
            }
        }
        return false
    }

    companion object {
        private val TAG = "CommonCodeHandlers"

        /**
         * These handlers are checked in list order. SessionInvalidCodeHandler is an object, so one
         * instance is shared by every chain.
         */
        private val DEFAULT_HANDLERS: List<NetworkErrorHandler> = listOf(
            RetryCodeHandler(),
            SessionInvalidCodeHandler,
            ChangeGeoCodeHandler()
        )
    }
}
