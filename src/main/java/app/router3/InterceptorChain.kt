package app.router3

import app.callback12.CompletionCallback
import nav.router.UriRequest

/**
 * A handler's interceptors, run in the order they were added: each one that lets the request
 * through ([CompletionCallback.onCancel]) hands it to the next; the first that finishes it ends the
 * chain with its status. When all let it through, the chain's callback gets onCancel.
 */
class InterceptorChain {
    private val interceptors = ArrayList<Interceptor2>()

    fun addInterceptor(interceptor: Interceptor2) {
        interceptors.add(interceptor)
    }

    fun isEmpty(): Boolean = interceptors.isEmpty()

    fun intercept(request: UriRequest, callback: CompletionCallback) {
        next(interceptors.iterator(), request, callback)
    }

    private fun next(it: Iterator<Interceptor2>, request: UriRequest, callback: CompletionCallback) {
        if (!it.hasNext()) {
            callback.onCancel()
            return
        }
        it.next().intercept(request, object : CompletionCallback {
            override fun onComplete(status: Int) = callback.onComplete(status)
            override fun onCancel() = next(it, request, callback)
        })
    }
}
