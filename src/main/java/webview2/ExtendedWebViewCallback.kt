/*
 * A WebView callback that can also take further callbacks and hand out plugins looked up by class.
 */
package webview2

interface ExtendedWebViewCallback : WebViewCallback {

    fun addCallback(callback: WebViewCallback)
    fun removeCallback(callback: WebViewCallback)

    fun <T: WebViewPlugin> getPlugin(clazz: Class<T>): T
}
