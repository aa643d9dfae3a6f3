/*
 * Passed to JsBridge.setUrlFilter, where shouldIntercept returns true for a URL that should be
 * intercepted.
 */
package webviewbridge

interface UrlFilter {
    fun shouldIntercept(url: String): Boolean
}
