/*
 * Declares a page-finished hook and a nullable PageHook callback setter.
 */
package webview3

import android.webkit.WebView
import app.webview3.PageHook

interface WebPageLoader {
    fun onPageFinished(view: WebView?, url: String?)
    fun setCallback(callback: PageHook?)
}
