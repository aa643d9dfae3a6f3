/*
 * Gives a no-op WebViewListener base that ignores every web view event and always answers false
 * for the parent check, so subclasses override only the callbacks they need.
 */
package webview.bridge3

import android.app.Activity
import android.view.ViewParent
import android.webkit.WebView

open class DefaultWebViewListener : WebViewListener{
    override fun onWebViewEvent(
        activity: Activity,
        webView: WebView,
        event: String?,
        url: String?,
        statusText: String?,
        statusCode: String?,
        requestId: Long
    ) {
    }

    override fun onInterceptParent(viewParent: ViewParent): Boolean {
        return false
    }
}
