/*
 * Picks a PathHandler by the request's scheme and lets it route by path, keeping one PathHandler
 * per scheme. Routes come in through registerAll, which passes this handler to the registry
 * listener so that it can call registerPath for each route. An empty scheme, on either a request
 * or a registration, is replaced by the default scheme given to the constructor.
 */
package router.handler

import android.text.TextUtils
import app.callback12.CompletionCallback
import app.router3.Interceptor2
import com.ss.android.lark.log.Log
import event.listener.Listener
import nav.router.UriRequest

internal class UriAnnotationHandler(private val scheme: String,
                                    private val registry: Listener) : UriHandler() {
    private val handlersByScheme = HashMap<String, PathHandler>()

    private fun findSchemeHandler(request: UriRequest): PathHandler? {
        // 按 request 的 scheme 查找 PathHandler，scheme 为空时使用默认 scheme
        val requestScheme = request.scheme
        // Example: with default scheme "app", a request whose scheme is null or "" is looked up
        // under "app", while "http" is looked up as given.
        val innerScheme = if (TextUtils.isEmpty(requestScheme)) scheme else requestScheme!!
        return handlersByScheme[innerScheme]
    }

    override fun matches(request: UriRequest): Boolean {
        return findSchemeHandler(request) != null
    }

    override fun handleRequest(request: UriRequest, callback: CompletionCallback) {
        val pathHandler = findSchemeHandler(request)
        if (pathHandler != null) {
            // The PathHandler's dispatch checks the path itself, so an unknown path under a known
            // scheme cancels instead of completing.
            pathHandler.dispatch(request, callback)
        } else {
            callback.onCancel()
        }
    }

    fun registerAll() {
        registry.onEvent(this)
    }

    fun registerPath(scheme: String,
                     path: String,
                     target: Any,
                     vararg interceptors: Interceptor2) {
        val logMsg = String.format("register scheme = %s , path = %s", scheme, path)
        app.report7.ModuleLogger.d("modules/component/router/",
            "UriAnnotationHandler", "47")
        Log.i("Router", logMsg)

        val innerScheme = if (TextUtils.isEmpty(scheme)) this.scheme else scheme

        var pathHandler: PathHandler? = handlersByScheme[innerScheme]
        // The first path registered for a scheme creates that scheme's PathHandler, and later
        // paths reuse it.
        if (pathHandler == null) {
            pathHandler = PathHandler()
            handlersByScheme[innerScheme] = pathHandler
        }
        pathHandler.registerHandler(path, target, *interceptors)
    }


}
