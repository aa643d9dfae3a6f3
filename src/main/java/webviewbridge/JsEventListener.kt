/*
 * Pushes a named event with JSON data to a given WebView.
 */
package webviewbridge

import android.webkit.WebView
import org.json.JSONObject

interface JsEventListener {
    fun dispatchEvent(eventName: String, eventData: JSONObject, webView: WebView)
}
