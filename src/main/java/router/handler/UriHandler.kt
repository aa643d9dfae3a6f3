/*
 * Base for every router handler: dispatch checks matches, runs this handler's interceptors, then
 * calls handleRequest, and cancels at once when the request does not match. Subclasses supply
 * matches and handleRequest. addInterceptors appends to the chain and returns this for chained
 * setup.
 */
package router.handler

import app.callback12.CompletionCallback
import app.router3.Interceptor2
import app.router3.InterceptorChain
import com.ss.android.lark.log.Log
import nav.router.UriRequest

internal abstract class UriHandler : RequestMatcher {
    /**
     * These interceptors run in front of this handler only, on each dispatch that matches.
     */
    private val mInterceptors = InterceptorChain()

    fun addInterceptors(vararg interceptors: Interceptor2): UriHandler {
        for (interceptor in interceptors) {
            mInterceptors.addInterceptor(interceptor)
        }
        return this
    }

    fun dispatch(request: UriRequest, callback: CompletionCallback) {
        if (matches(request)) {
            val logMsg = String.format("%s: handle request %s", this, request.uri.path)
            app.report7.ModuleLogger.d("modules/component/router/", "UriHandler", "20")
            Log.i("Router", logMsg)
            if (mInterceptors.isEmpty() || request.isHandled) {
                // 没有 interceptor 或 request 已处理时直接处理
                handleRequest(request, callback)
            } else {
                // request 经过0到多个 interceptor 的处理
                mInterceptors.intercept(request, object : CompletionCallback {
                    // An interceptor that completes ends the request with its status, and
                    // handleRequest is not called; cancelling lets the handler itself run.
                    override fun onComplete(status: Int) {
                        callback.onComplete(status)
                    }

                    override fun onCancel() {
                        handleRequest(request, callback)
                    }
                })
            }
        } else {
            val logMsg = String.format("%s: ignore request %s", this, request.uri.path)
            app.report7.ModuleLogger.d("modules/component/router/", "UriHandler", "35")
            Log.i("Router", logMsg)
            // Cancelling rather than completing lets an enclosing ChainHandler move on to its next
            // child.
            callback.onCancel() // handler ignored
        }
    }

    /**
     * 在经过该 handler 配置的 interceptors 的处理之后，进行 request 的处理
     * handler.onCancel(): 继续寻找其他的 handler
     * handler.onComplete(code): 不再继续寻找其他的 handler
     */
    protected abstract fun handleRequest(request: UriRequest, callback: CompletionCallback)

    override fun toString(): String {
        // The simple class name is what the dispatch log lines print for %s.
        return javaClass.simpleName
    }
}
