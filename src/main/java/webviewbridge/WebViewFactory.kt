/*
 * Declares init, a serviceTypes map from names to classes, and two uses of a service name.
 * callService takes JSON params and a JsCallback, and createModule returns a JsModule for a given
 * WebView and Context.
 */
package webviewbridge

import android.content.Context
import android.webkit.WebView
import org.json.JSONObject

interface WebViewFactory {
    fun init()

    fun callService(
        context: Context,
        serviceName: String,
        params: JSONObject,
        callback: JsCallback,
    )

    val serviceTypes: Map<String, Class<out Any>>

    fun createModule(serviceName: String, webView: WebView, context: Context): JsModule
}
