/*
 * A single-method interface, so a lambda can serve; both the view and the url may be null.
 */
package app.webview3

import android.webkit.WebView

/** Told when a page has finished loading. */
fun interface PageHook {
    fun onPageFinished(view: WebView?, url: String?)
}
