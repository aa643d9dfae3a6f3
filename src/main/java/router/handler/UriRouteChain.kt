/*
 * Top-level router chain. register adds an annotation handler built from the scheme and the path
 * registry, and route dispatches a request through the chain. The final status is turned into
 * notifications for an optional global listener and for the request's own callback. The listener
 * is captured when route runs, so setListener must come first for that request.
 */
package router.handler

import app.callback12.CompletionCallback
import app.io.callback.ActionCallback
import app.router3.RouterMarker
import event.listener.Listener
import nav.router.UriRequest

internal class UriRouteChain(private val scheme: String,
                             private val pathRegistry: Listener,
                             marker: RouterMarker?) : ChainHandler() {
    private var completionListener: ActionCallback? = null

    private fun createAnnotationHandler(): UriAnnotationHandler {
        val handler = UriAnnotationHandler(scheme, pathRegistry)
        handler.registerAll()
        return handler
    }

    /**
     * 向处理链加入注解路由的 Handler
     */
    fun register() {
        addHandler(createAnnotationHandler())
    }

    fun setListener(listener: ActionCallback) {
        completionListener = listener
    }

    fun route(request: UriRequest) {
        dispatch(request,
            ResultCallback2(request, completionListener))
    }


    private class ResultCallback2(private val request: UriRequest,
                                  private val listener: ActionCallback?) : CompletionCallback {
        /**
         * Status 200 becomes onStart, and any other status becomes onProgress with the code; e.g.
         * a 404 from a missing activity goes to onProgress(request, 404).
         */
        override fun onComplete(status: Int) {
            val callback = request.getCallback()
            if (status == 200) {
                listener?.onStart(request)
                callback?.onStart(request)
            } else {
                listener?.onProgress(request, status)
                callback?.onProgress(request, status)
            }
        }

        /**
         * A request that no handler took produces no notification at all.
         */
        override fun onCancel() {}
    }


}
