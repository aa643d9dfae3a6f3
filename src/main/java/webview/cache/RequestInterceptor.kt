/*
 * Contract for inspecting a WebView request and returning a response, or null when not handled.
 */
package webview.cache

import android.net.Uri
import android.webkit.WebResourceResponse

interface RequestInterceptor {
    fun shouldInterceptRequest(uri: Uri?, method: String?, headers: MutableMap<String, String>?): WebResourceResponse?
}
