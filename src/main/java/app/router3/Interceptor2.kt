package app.router3

import app.callback12.CompletionCallback
import nav.router.UriRequest

/**
 * Sees a route request before its handler does. It either finishes the request itself
 * ([CompletionCallback.onComplete]) or lets it through to the handler ([CompletionCallback.onCancel]).
 */
interface Interceptor2 {
    fun intercept(request: UriRequest, callback: CompletionCallback)
}
