/*
 * Base class for interceptor settings; each subclass must supply a tag string.
 */
package webview.intercept

abstract class InterceptorConfig {
    abstract fun getTag(): String
}
