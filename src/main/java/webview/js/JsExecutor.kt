/*
 * Evaluates name(json) in the page: "javascript:f" with {"a":1} runs f({"a":1}); a null web view
 * runs nothing and never calls the callback.
 */
package webview.js

import android.webkit.ValueCallback
import android.webkit.WebView
import com.alibaba.fastjson.JSONObject

/** Calls the page's JavaScript functions. */
object JsExecutor {

    /** Calls [function] (a "javascript:" prefix is allowed) with [params]; its result goes to [callback]. */
    @JvmStatic
    fun executeJsWithCallback(webView: WebView?, function: String, params: JSONObject, callback: ValueCallback<String>?) {
        val name = function.removePrefix("javascript:")
        webView?.evaluateJavascript("$name(${params.toJSONString()})", callback)
    }
}
