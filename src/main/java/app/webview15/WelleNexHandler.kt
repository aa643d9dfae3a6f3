/*
 * Declares one step that is handed the web view to set up.
 */
package app.webview15

import android.webkit.WebView

/** Prepares a web view before a hybrid page's URL is loaded in it. */
interface WelleNexHandler {
    fun injectWebView(webView: WebView)
}
