/*
 * Routes a request to the single handler registered for its exact path, looked up by request.path
 * in a HashMap. registerHandler turns a target plus interceptors into a handler through
 * RouteHandlerFactory.send and stores it under the path. A repeat registration for the same path
 * is logged as a warning. The chosen handler's result passes back through a wrapper callback
 * unchanged.
 */
package router.handler

import app.callback12.CompletionCallback
import app.router3.Interceptor2
import com.ss.android.lark.log.Log
import nav.router.UriRequest
import weakref.RouteHandlerFactory
import view.ApiProxy

internal class PathHandler : UriHandler() {
    /**
     * Keyed by path only; UriAnnotationHandler keeps one PathHandler per scheme, so scheme
     * selection happens before this map is used.
     */
    private val handlerMap = HashMap<String, UriHandler>()

    private fun findHandler(request: UriRequest): UriHandler? {
        return handlerMap[request.path]
    }


    public override fun matches(request: UriRequest): Boolean {
        // This is the same lookup as findHandler; an unknown path makes dispatch cancel, so the
        // caller can try other handlers.
        return handlerMap[request.path] != null
    }

    override fun handleRequest(request: UriRequest, callback: CompletionCallback) {
        val handler = findHandler(request)
        if (handler != null) {
            handler.dispatch(request, PathCallbackWrapper(callback))
        } else {
            callback.onCancel()
        }
    }

    fun registerHandler(path: String, target: Any, vararg interceptor: Interceptor2) {
        val handler = RouteHandlerFactory.send(target, *interceptor)
        // A null from the factory leaves the path unregistered and logs nothing.
        if (handler != null) {
            val oldHandler = ApiProxy.putToHashMap(handlerMap,
                    path,
                    handler)
            // A non-null result is treated as a repeat registration of this path and only logged;
            // nothing here restores the earlier handler.
            if (oldHandler != null) {
                val logMsg = String.format(
                        "PathHandler: repeat register path ={%s} " +
                                "UriHandler : registered handler = %s , current register handler = %s",
                        path,
                        oldHandler.javaClass.simpleName,
                        handler.javaClass.simpleName)
                app.report7.ModuleLogger.d("modules/component/router/",
                    "PathHandler",
                    "49")
                Log.w("Router", logMsg)
            }
        }
    }

    /**
     * Forwards both outcomes unchanged to the wrapped callback.
     */
    private class PathCallbackWrapper(private val callback: CompletionCallback) :
            CompletionCallback {
        override fun onComplete(status: Int) {
            callback.onComplete(status)
        }


        override fun onCancel() {
            callback.onCancel()
        }
    }


}
