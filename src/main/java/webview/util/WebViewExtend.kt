/*
 * Clears the WebView on the second pre-draw pass after the call by nesting one pre-draw callback
 * inside another, logging each step.
 */
package webview.util

import android.webkit.WebView
import androidx.core.view.doOnPreDraw
import log3.BearLogger

fun clearWebViewOnPreDraw(webView: WebView) {
    webView.doOnPreDraw {
        BearLogger.infoTagged("WebViewExtend", "doOnPreDraw called")
        // Clear on the following pre-draw pass
        webView.doOnPreDraw {
            BearLogger.infoTagged("WebViewExtend", "clearView")
            webView.clearView()
        }
    }
}
