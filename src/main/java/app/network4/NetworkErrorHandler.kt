/*
 * Contract for the handler of one error code. It has entry points for a plain network error, a
 * flow request error, a response model and a screen error, and false means the error was not
 * taken. Only two methods must be implemented: flow errors are declined by default, and screen
 * errors ignore the context.
 */
package app.network4

import android.content.Context
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel

/**
 * Handles one server error code (given by the class's CodeHandlerAnno); each method returns
 * true when it took the error.
 */
interface NetworkErrorHandler {
    /**
     * The error may be null here and in handleResponseModel, unlike in the flow case.
     */
    fun handleNetworkError(networkError: NetworkErrorResult?): Boolean

    /** An error in a flow request, which the handler may resend through [callback]. */
    fun <T> handleFlowError(
        requestInfo: RequestInfo,
        errorContext: ErrorContext?,
        networkError: NetworkErrorResult,
        callback: NetworkCallback<T>
    ): Boolean = false

    fun handleResponseModel(responseModel: ResponseModel<*>?): Boolean

    /** An error met on a screen; by default handled as a plain network error. */
    fun handleContextError(context: Context?, networkError: NetworkErrorResult?): Boolean =
        handleNetworkError(networkError)
}
