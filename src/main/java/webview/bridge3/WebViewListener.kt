/*
 * Declares a listener contract, typed as an AnnieService, that receives web view events with their
 * URL, status and request id, and that answers a yes-or-no check for a given parent view.
 */
package webview.bridge3

import android.app.Activity
import android.view.ViewParent
import android.webkit.WebView
import com.bytedance.android.annie.service.AnnieService

interface WebViewListener : AnnieService {

    fun onWebViewEvent(
        activity: Activity,
        webView: WebView,
        event: String?,
        url: String?,
        statusText: String?,
        statusCode: String?,
        requestId: Long
    )

    fun onInterceptParent(viewParent: ViewParent): Boolean

}
