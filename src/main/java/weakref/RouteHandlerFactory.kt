package weakref

import app.router3.Interceptor2
import router.handler.ActivityClassNameHandler
import router.handler.UriHandler

/**
 * Turns a handler object or a string into a [UriHandler] and attaches the given interceptors to it.
 */
object RouteHandlerFactory {
    private fun adapt(o: Any?): UriHandler? {
        if (o is UriHandler) {
            return o
        }
        // A String is taken as an activity class name.
        if (o is String) {
            // from class name or string
            return ActivityClassNameHandler(o)
        }
        // Any other type cannot be adapted, so send returns null.
        return null
    }

    internal fun send(
        handler: Any,
        vararg interceptors: Interceptor2
    ): UriHandler? {
        val uriHandler = adapt(handler)
        // Interceptors are attached only when adaptation succeeded; otherwise they are dropped.
        uriHandler?.addInterceptors(*interceptors)
        return uriHandler
    }
}
