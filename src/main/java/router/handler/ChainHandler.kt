/*
 * Walks the child handlers through one shared iterator, resuming it from inside each child's
 * callback instead of a loop, so children may finish asynchronously. The status from a child's
 * onComplete is passed straight up. When the iterator runs out, the chain itself cancels.
 */
package router.handler

import app.callback12.CompletionCallback
import nav.router.UriRequest

/**
 * 按注册顺序依次把 request 分发给子 Handler。
 * 某个 Handler 完成（onComplete）即停止，取消（onCancel）则交给下一个 Handler。
 */
internal open class ChainHandler : UriHandler() {
    private val handlers = ArrayList<UriHandler>()

    private fun runFrom(iterator: MutableIterator<UriHandler>,
                        request: UriRequest,
                        callback: CompletionCallback) {
        // Handlers should not be added while a request is in progress, since this same ArrayList
        // iterator is resumed later from callbacks.
        if (iterator.hasNext()) {
            val handler = iterator.next()
            handler.dispatch(request, object : CompletionCallback {
                override fun onComplete(status: Int) {
                    callback.onComplete(status)
                }

                override fun onCancel() {
                    runFrom(iterator, request, callback)
                }
            })
        } else {
            callback.onCancel()
        }
    }

    override fun matches(request: UriRequest): Boolean {
        // An empty chain does not match, so dispatch cancels it without reaching handleRequest.
        return handlers.isNotEmpty()
    }

    override fun handleRequest(request: UriRequest, callback: CompletionCallback) {
        runFrom(handlers.iterator(), request, callback)
    }

    /**
     * Returns this so registrations can be chained.
     */
    fun addHandler(handler: UriHandler): ChainHandler {
        handlers.add(handler)
        return this
    }
}
