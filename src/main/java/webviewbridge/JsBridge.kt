/*
 * Declares the bridge between JsModule objects and an Android WebView. Module lookup for an
 * Activity works either from a list or from a name-to-module function, and both return a String.
 * It also covers a UrlFilter and a URL override check, attaching dialogs and popups to a
 * WebPageHost, and calls that carry a JSONObject into a WebView.
 */
package webviewbridge

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import app.trace3.ReportableTrace
import app.trace3.WebPageHost
import org.json.JSONObject

interface JsBridge {

    fun showModules(activity: Activity, constructors: List<JsModule>): String
    fun findModule(activity: Activity, moduleProvider: (String) -> JsModule): String

    fun setUrlFilter(urlFilter: UrlFilter)

    fun attachDialog(activity: Activity, webView: WebView, container: WebPageHost)

    fun shouldOverrideUrl(webView: WebView, url: String): Boolean

    fun removeTag(tag: String)

    fun removeJsModule(module: String)

    fun createWebPopup(activity: Activity, webView: WebView, host: WebPageHost): ReportableTrace

    fun setWebViewClient(webView: WebView, webViewClient: WebViewClient)
    fun evaluateJs(name: String, data: JSONObject, webView: WebView)

    fun isDisabled(methodName: String): Boolean
}
