/*
 * Gives passport request errors one route: a CodeHandlerChain built on the request gets the first
 * chance to take the error.
 */
package app.network4

import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import passport.codehandler.CodeHandlerChain

/** The shared error path of passport requests. */
object NetworkCallbacks {
    /**
     * Lets the flow handlers (retry, session, change of domain) take the error of a request;
     * one that none takes reaches [callback]'s onError.
     */
    @JvmStatic
    fun <T> notifyError(callback: NetworkCallback<T>, errorResult: NetworkErrorResult, errorContext: ErrorContext?) {
        // Without an error context there is no request to build a chain from, so the error goes
        // straight to onError.
        val handled = errorContext != null &&
            CodeHandlerChain(errorContext.request).handleRetry(errorResult, callback, errorContext)
        if (!handled) callback.onError(errorResult)
    }
}
